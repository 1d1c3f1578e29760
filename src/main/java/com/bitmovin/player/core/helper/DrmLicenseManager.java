package com.bitmovin.player.core.helper;

import android.util.Pair;

import com.bitmovin.media3.datasource.DefaultHttpDataSource;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.FrameworkMediaDrm;
import com.bitmovin.media3.exoplayer.drm.HttpMediaDrmCallback;
import com.bitmovin.media3.exoplayer.drm.KeysExpiredException;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.drm.DrmHttpCallback;
import com.bitmovin.player.core.network.PreprocessingHttpDataSourceFactory;
import com.bitmovin.player.core.network.RequestRetryPolicy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import drmcallback.PrepareCallbacks;

import sf.v_2;

import y0.j_2;

public final class DrmLicenseManager {
    public static final String RELEASE_ERROR_MESSAGE = "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";
    public static final ip.a_2 logger = ip.b_2.d(DrmLicenseManager.class);

    private DrmLicenseManager() {
    }

    /**
     * Returns the remaining license and playback durations as a Pair, or (0, 0) when the keys have
     * expired. Any other failure is rethrown unchecked, with its original type.
     */
    public static Pair getLicenseDurationRemaining(byte[] license, String licenseServerUrl, String userAgent) {
        try {
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            dataSourceFactory.b = userAgent;
            DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
            DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
            // Clears the builder's list before the license helper is created from it.
            builder.a.clear();
            OfflineLicenseHelper offlineLicenseHelper = new OfflineLicenseHelper(builder.a(new HttpMediaDrmCallback(licenseServerUrl, false, dataSourceFactory)), eventDispatcher);
            // Opening the session, reading the durations and releasing all happen under the
            // helper's lock, so they do not overlap with other calls on the same helper.
            synchronized (offlineLicenseHelper) {
                // A null license fails here with a NullPointerException, before any DRM work
                // starts.
                license.getClass();
                DrmSession drmSession;
                try {
                    drmSession = offlineLicenseHelper.a(1, license, OfflineLicenseHelper.e);
                } catch (DrmSession.DrmSessionException e) {
                    // Expired keys have no remaining duration
                    if (e.getCause() instanceof KeysExpiredException) {
                        return Pair.create(0L, 0L);
                    }
                    throw e;
                }
                v_2 durationFuture = new v_2();
                // The durations are read on the helper's own handler thread; this thread blocks on
                // the future until the result arrives.
                offlineLicenseHelper.c.post(new j_2(offlineLicenseHelper, durationFuture, drmSession, 0));
                try {
                    return (Pair) durationFuture.get();
                } catch (ExecutionException | InterruptedException e) {
                    // An interruption is wrapped here, so the thread's interrupted flag is not
                    // restored.
                    throw new IllegalStateException(e);
                } finally {
                    // The helper is released whether or not reading the durations succeeded.
                    offlineLicenseHelper.c();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions escape without being declared, so callers can receive a checked
            // DRM exception at run time.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds an offline license helper using the config's DRM scheme UUID; a null UUID fails at
     * the getClass check below.
     */
    public static OfflineLicenseHelper createOfflineLicenseHelper(DrmConfig config, String userAgent, WarningCallback warningCallback) {
        DrmHttpCallback drmCallback = createDrmCallback(config, userAgent, null, null, warningCallback);
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        a1.a_2 mediaDrmProvider = FrameworkMediaDrm.d;
        UUID uuid = config.uuid;
        uuid.getClass();
        builder.b = uuid;
        builder.c = mediaDrmProvider;
        return new OfflineLicenseHelper(builder.a(drmCallback), new DrmSessionEventListener.EventDispatcher());
    }

    /**
     * Widevine license callback with retries and request preprocessing. Headers with a null key or
     * value are skipped, and each skipped header raises a warning.
     */
    public static DrmHttpCallback createDrmCallback(DrmConfig config, String userAgent, androidx.core.view.inputmethod.a_2 cache, NetworkConfig networkConfig, WarningCallback warningCallback) {
        HttpRequestType httpRequestType = HttpRequestType.DrmLicenseWidevine;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.b = userAgent;
        RequestRetryPolicy requestRetryPolicy = new RequestRetryPolicy(httpRequestType, factory, cache);
        DrmHttpCallback drmCallback = new DrmHttpCallback(config.licenseUrl, new PreprocessingHttpDataSourceFactory(httpRequestType, requestRetryPolicy, networkConfig, warningCallback));
        Map<String, String> map = config.httpHeaders;
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    // The warning and log text do not say which header was skipped.
                    warningCallback.onWarning("One DRM http header is null and will be skipped.");
                    logger.c("One DRM http header is null and will be skipped.");
                } else {
                    // Header writes hold the callback's property lock, so they do not interleave
                    // with other uses of that map.
                    synchronized (drmCallback.keyRequestProperties) {
                        drmCallback.keyRequestProperties.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        if (config instanceof WidevineConfig) {
            WidevineConfig widevineConfig = (WidevineConfig) config;
            PrepareLicenseCallback prepareLicenseCallback = widevineConfig.prepareLicenseCallback;
            PrepareMessageCallback prepareMessageCallback = widevineConfig.prepareMessageCallback;
            // Prepare callbacks are installed only when at least one is set; one of the two may
            // still be null.
            if (prepareLicenseCallback != null || prepareMessageCallback != null) {
                drmCallback.prepareCallback = new PrepareCallbacks(prepareMessageCallback, prepareLicenseCallback);
            }
        }
        return drmCallback;
    }

    /**
     * Releases a stored license by its key set id, under the helper's lock; a failed release
     * surfaces as the exception thrown by the helper.
     */
    public static void releaseOfflineLicense(byte[] offlineLicenseKeySetId, DrmConfig config, String userAgent, WarningCallback warningCallback) {
        OfflineLicenseHelper offlineLicenseHelper = createOfflineLicenseHelper(config, userAgent, warningCallback);
        synchronized (offlineLicenseHelper) {
            offlineLicenseHelper.b(3, offlineLicenseKeySetId, OfflineLicenseHelper.e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
