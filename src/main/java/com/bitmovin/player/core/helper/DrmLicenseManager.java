/*
 * Static DRM helpers built on media3's offline license tools. They query the remaining time of a
 * license, build license callbacks with headers and Widevine prepare hooks, release stored
 * licenses and renew them. createDrmCallback feeds createOfflineLicenseHelper, and both
 * releaseOfflineLicense and updateOfflineLicense use that helper. updateOfflineLicense first
 * checks the remaining time through getLicenseDurationRemaining, then renews the key set and saves
 * it. Library exceptions, checked ones included, leave every method unwrapped through sneakyThrow.
 */
package com.bitmovin.player.core.helper;

import android.util.Pair;

import com.bitmovin.media3.datasource.DefaultHttpDataSource;
import com.bitmovin.media3.exoplayer.drm.DefaultDrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.ExoMediaDrm;
import com.bitmovin.media3.exoplayer.drm.FrameworkMediaDrm;
import com.bitmovin.media3.exoplayer.drm.HttpMediaDrmCallback;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.PrepareLicenseCallback;
import com.bitmovin.player.api.drm.PrepareMessageCallback;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.drm.DrmCallback;
import com.bitmovin.player.core.network.MonitoredHttpDataSource;
import com.bitmovin.player.core.network.PreprocessingHttpDataSourceFactory;
import com.bitmovin.player.core.network.RequestRetryPolicy;

import android.content.Context;

import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.storage.DrmLicenseStore;
import com.bitmovin.player.offline.OfflineContent;

import java.io.IOException;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import java.util.UUID;

import drmcallback.PrepareCallbacks;

public final class DrmLicenseManager {
    public static final String RELEASE_ERROR_MESSAGE = "Releasing the DRM license failed. Please check if the DRM server is properly configured to support releasing acquired licenses";
    /**
     * Skipped headers and, during renewal, callback warnings are written to this logger.
     */
    public static final ip.a_2 logger = ip.b_2.d(DrmLicenseManager.class);

    /**
     * Only static members exist, so the class is never instantiated.
     */
    private DrmLicenseManager() {
    }

    /**
     * Returns the remaining (license, playback) durations from getLicenseDurationRemainingSec as a
     * Pair of Longs. It uses a throwaway helper bound to licenseServerUrl with the given user
     * agent, and releases that helper even when the query throws.
     */
    public static Pair getLicenseDurationRemaining(byte[] license, String licenseServerUrl, String userAgent) {
        try {
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            dataSourceFactory.setUserAgent(userAgent);
            DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
            DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
            // Clears the builder's key request parameters before the license helper is created
            // from it.
            builder.setKeyRequestParameters(null);
            // No UUID is set on the builder, so its default scheme is used. Passing false lets a
            // license URL carried in the key request take precedence over licenseServerUrl.
            OfflineLicenseHelper offlineLicenseHelper = new OfflineLicenseHelper(builder.build(new HttpMediaDrmCallback(licenseServerUrl, false, dataSourceFactory)), eventDispatcher);
            try {
                // The helper opens a query session under its own lock (a null license fails with a
                // NullPointerException before any DRM work starts), reads the durations on its
                // handler thread while this thread waits, and answers (0, 0) when the keys have
                // expired. An interruption comes back wrapped in an IllegalStateException, so the
                // thread's interrupted flag is not restored.
                return offlineLicenseHelper.getLicenseDurationRemainingSec(license);
            } finally {
                offlineLicenseHelper.release();
            }
        } catch (Throwable throwable) {
            // sneakyThrow rethrows the original throwable itself, so the throw keyword here is
            // never reached and callers see the original exception type rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a helper whose session manager uses the config's UUID with the framework MediaDrm
     * provider, and a DrmCallback without request listener or network config. The caller owns the
     * returned helper and releases it.
     */
    public static OfflineLicenseHelper createOfflineLicenseHelper(DrmConfig config, String userAgent, WarningCallback warningCallback) {
        DrmCallback drmCallback = createDrmCallback(config, userAgent, null, null, warningCallback);
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        ExoMediaDrm.Provider mediaDrmProvider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        UUID uuid = config.uuid;
        // A config without a UUID fails here with a NullPointerException, before the builder is
        // touched.
        uuid.getClass();
        builder.setUuidAndExoMediaDrmProvider(uuid, mediaDrmProvider);
        return new OfflineLicenseHelper(builder.build(drmCallback), new DrmSessionEventListener.EventDispatcher());
    }

    /**
     * License requests go through a retry policy and a preprocessing data source factory. Both are
     * typed DrmLicenseWidevine whatever DRM system the config names. A null listener or network
     * config is passed straight through, as createOfflineLicenseHelper does for both.
     */
    public static DrmCallback createDrmCallback(DrmConfig config, String userAgent, MonitoredHttpDataSource.RequestFinishedListener requestFinishedListener, NetworkConfig networkConfig, WarningCallback warningCallback) {
        HttpRequestType httpRequestType = HttpRequestType.DrmLicenseWidevine;
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent(userAgent);
        RequestRetryPolicy requestRetryPolicy = new RequestRetryPolicy(httpRequestType, factory, requestFinishedListener);
        DrmCallback drmCallback = new DrmCallback(config.licenseUrl, new PreprocessingHttpDataSourceFactory(httpRequestType, requestRetryPolicy, networkConfig, warningCallback));
        Map<String, String> map = config.httpHeaders;
        // A null header map adds nothing. Each entry with a null key or value is skipped and
        // reported once to the warning callback and once to the log.
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() == null || entry.getValue() == null) {
                    warningCallback.onWarning("One DRM http header is null and will be skipped.");
                    logger.c("One DRM http header is null and will be skipped.");
                } else {
                    drmCallback.setKeyRequestProperty(entry.getKey(), entry.getValue());
                }
            }
        }
        if (config instanceof WidevineConfig) {
            WidevineConfig widevineConfig = (WidevineConfig) config;
            PrepareLicenseCallback prepareLicenseCallback = widevineConfig.prepareLicenseCallback;
            PrepareMessageCallback prepareMessageCallback = widevineConfig.prepareMessageCallback;
            // The interceptor is set only when at least one of the two Widevine prepare callbacks
            // is present; otherwise it is left untouched.
            if (prepareLicenseCallback != null || prepareMessageCallback != null) {
                drmCallback.interceptor = new PrepareCallbacks(prepareMessageCallback, prepareLicenseCallback);
            }
        }
        return drmCallback;
    }

    /**
     * Asks the license server, through a freshly built helper, to release the given key set; any
     * failure propagates undeclared.
     */
    public static void releaseOfflineLicense(byte[] offlineLicenseKeySetId, DrmConfig config, String userAgent, WarningCallback warningCallback) {
        OfflineLicenseHelper offlineLicenseHelper = createOfflineLicenseHelper(config, userAgent, warningCallback);
        try {
            offlineLicenseHelper.releaseLicense(offlineLicenseKeySetId);
        } catch (Throwable throwable) {
            // Undeclared, as in getLicenseDurationRemaining: callers catch the DRM session
            // exception themselves.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Renews the stored offline license of a content (its key set in the content's DRM file) and
     * stores the renewed key set. Returns false, leaving the license as it is, when no Widevine
     * license is stored, when both remaining durations are unlimited, when the license has expired
     * and renewExpired is false, or when the manager was released meanwhile (releasedCheck). The
     * renewal needs no context, so contextProvider is not asked.
     */
    public static boolean updateOfflineLicense(OfflineContent content, String userAgent, boolean renewExpired,
            Function0<Boolean> releasedCheck, Function0<Context> contextProvider) throws IOException {
        DrmConfig drmConfig = content.sourceConfig.drmConfig;
        // A missing config or a non-Widevine UUID returns false before the DRM file is even
        // opened.
        if (drmConfig == null || !WidevineConfig.UUID.equals(drmConfig.uuid)) {
            return false;
        }
        DrmLicenseStore drmLicenseStore = new DrmLicenseStore(OfflineFilesKt.drmFile(content));
        byte[] licenseKeySet = drmLicenseStore.load();
        // A null or zero-length load both count as no stored license.
        if (licenseKeySet == null || licenseKeySet.length == 0) {
            return false;
        }
        // For example, a result of (0, 0) stops at the expiry check unless renewExpired is set.
        // (120, Long.MAX_VALUE) passes both checks and is renewed, since only one duration is
        // unlimited.
        Pair remaining = getLicenseDurationRemaining(licenseKeySet, drmConfig.licenseUrl, userAgent);
        long licenseDuration = (Long) remaining.first;
        long playbackDuration = (Long) remaining.second;
        if (licenseDuration == Long.MAX_VALUE && playbackDuration == Long.MAX_VALUE) {
            return false;
        }
        if (licenseDuration == 0 && !renewExpired) {
            return false;
        }
        OfflineLicenseHelper helper = createOfflineLicenseHelper(drmConfig, userAgent,
                message -> logger.c(message));
        byte[] renewed;
        try {
            renewed = helper.renewLicense(licenseKeySet);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        } finally {
            // The helper is released whether renewal succeeded or threw.
            helper.release();
        }
        // This is checked after the network renewal, so a manager released during it does not
        // write the file, and the renewed bytes are dropped.
        if (releasedCheck.invoke()) {
            return false;
        }
        // The renewed key set overwrites the old one in the same DRM file it was loaded from.
        drmLicenseStore.save(renewed);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
