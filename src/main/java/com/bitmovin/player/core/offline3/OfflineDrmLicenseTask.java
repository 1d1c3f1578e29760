/*
 * Keeps the offline Widevine license of one piece of downloaded content current and reports the
 * outcome through an optional callback. run calls updateOfflineLicense, which loads the stored key
 * set and then clears it, renews it, releases and refetches it, or skips the update, depending on
 * the stored track entries, the remaining durations and the renewable flag. fetchAndStoreLicense
 * loads the DASH, HLS or SmoothStreaming source through a data source from
 * createDataSourceFactory, picks one format, downloads a license for it and writes the key set to
 * the license store. The callback field is read only at the end of run, so it must be assigned
 * before the task runs for results to be delivered.
 */
package com.bitmovin.player.core.offline3;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.Cache;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.datasource.cache.CacheKeyFactory;
import com.bitmovin.media3.exoplayer.dash.DashUtil;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.drm.DrmSession;
import com.bitmovin.media3.exoplayer.drm.OfflineLicenseHelper;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsDataSourceFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import com.bitmovin.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;
import com.bitmovin.player.api.offline.ResourceIdentifierCallback;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.callbacks.MessageCallback;
import com.bitmovin.player.core.callbacks.SourceInfoCallback;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.q1.e_2;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.q1.i_2;
import com.bitmovin.player.core.helper.DrmLicenseManager;
import com.bitmovin.player.core.dash2.ManifestCallbackAdapter;
import com.bitmovin.player.core.network.BitmovinHttpDataSourceFactory;
import com.bitmovin.player.core.offline.OfflineDownloader;
import com.bitmovin.player.core.offline.OfflineFilesKt;
import com.bitmovin.player.core.offline.OfflineSources;
import com.bitmovin.player.core.storage.DrmLicenseStore;
import com.bitmovin.player.core.util.EmptyContainer;
import com.bitmovin.player.core.util.MediaItemBuilders;
import com.bitmovin.player.core.util.SystemTimeSource;
import com.bitmovin.player.offline.OfflineContent;

import app.integration.DeferredValueSupplier;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlincollections.ArraysUtils;
import kotlincollections.CollectionUtils;
import kotlincollections.CollectionsKt;

import ci.Intrinsics;

import kotlin.Lazy;

import kotlinsupport.AppContextHolder;

import offline.HlsLoaderCallback;

import app.text.TextHelpers;

@RequiresApi(18)
public final class OfflineDrmLicenseTask implements Runnable {
    /**
     * Mutable and possibly null; when null, run reports nothing, and a failure only reaches the
     * printed stack trace.
     */
    public LicenseCallback callback;
    public final OfflineContent offlineContent;
    public final String userAgent;
    /**
     * When true and the content has no stored track entries, the stored license is cleared instead
     * of refreshed.
     */
    public final boolean removeWhenNoKeys;
    /**
     * Only the first key is used when a license is fetched; null or empty lets the fetch choose a
     * representation itself.
     */
    public final List<StreamKey> streamKeys;
    public final WarningCallback httpCallbacks;
    public final SourceInfoCallback sourceInfoCallback;
    public final MessageCallback warningCallback;

    /**
     * Both methods receive the content ID of the processed content.
     */
    public interface LicenseCallback {
        void onSuccess(String str);

        void onError(String str, Exception exc);
    }

    public OfflineDrmLicenseTask(OfflineContent offlineContent, String userAgent, boolean removeWhenNoKeys,
            List<StreamKey> streamKeys, WarningCallback httpCallbacks, SourceInfoCallback sourceInfoCallback,
            MessageCallback warningCallback) {
        this.offlineContent = offlineContent;
        this.userAgent = userAgent;
        this.removeWhenNoKeys = removeWhenNoKeys;
        this.streamKeys = streamKeys;
        this.httpCallbacks = httpCallbacks;
        this.sourceInfoCallback = sourceInfoCallback;
        this.warningCallback = warningCallback;
    }

    /**
     * Returns a plain HTTP factory carrying the user agent and HTTP callbacks when cache is null;
     * otherwise wraps it in a cache factory that reads through the cache and falls back to HTTP.
     */
    public final DataSource.Factory createDataSourceFactory(Cache cache, ResourceIdentifierCallback resourceIdentifierCallback) {
        DataSource.Factory buildDataSourceFactory = new BitmovinHttpDataSourceFactory(this.userAgent, this.httpCallbacks);
        if (cache != null) {
            CacheDataSource.Factory factory = new CacheDataSource.Factory();
            factory.cache = cache;
            factory.upstreamDataSourceFactory = buildDataSourceFactory;
            if (resourceIdentifierCallback != null) {
                // The default key is built from the data spec first and then passed through the
                // callback, so every cache key is the callback's result.
                factory.cacheKeyFactory = dataSpec -> resourceIdentifierCallback.createResourceIdentifier(CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec));
            }
            buildDataSourceFactory = factory;
        }
        return buildDataSourceFactory;
    }

    /**
     * Returns true when a license existed and was removed, was renewed, or was released and
     * refetched; returns the fetch result for a first fetch; returns false when there is no
     * Widevine config or the update is skipped.
     */
    public final boolean updateOfflineLicense() throws IOException {
        DrmConfig drmConfig = this.offlineContent.sourceConfig.drmConfig;
        if (drmConfig != null) {
            // Only Widevine licenses are handled offline
            if (!Intrinsics.areEqual(drmConfig.uuid, WidevineConfig.UUID)) {
                drmConfig = null;
            }
            if (drmConfig != null) {
                File trackStateFile = OfflineFilesKt.namedDataFile(this.offlineContent);
                i_2 trackState = new i_2(trackStateFile);
                e_2.a_2[] states = OfflineSources.HANDLERS;
                h_2[] entries = trackState.b(Arrays.copyOf(states, states.length));
                File licenseFile = OfflineFilesKt.drmFile(this.offlineContent);
                DrmLicenseStore drmLicenseStore = new DrmLicenseStore(licenseFile);
                byte[] licenseKeySet = drmLicenseStore.load();
                // The return value reports only whether a key set was stored before clearing; even
                // a zero-length stored array gives true.
                if (this.removeWhenNoKeys && entries.length == 0) {
                    this.sourceInfoCallback.onInfo("Removing offline license");
                    drmLicenseStore.save(null);
                    return licenseKeySet != null;
                }
                // The cache is created only when a fetch calls getValue, so the remove, renew and
                // skip paths never build it.
                Lazy lazyCache = AppContextHolder.lazy(new DeferredValueSupplier(this, 4));
                // A null or zero-length key set counts as no license and leads to a fresh fetch
                // below.
                if (licenseKeySet != null && licenseKeySet.length != 0) {
                    Pair pair = DrmLicenseManager.getLicenseDurationRemaining(licenseKeySet, drmConfig.licenseUrl, this.userAgent);
                    // A null pair leaves licenseDuration null, which forces an update; for example
                    // (MAX_VALUE, MAX_VALUE) skips, while (MAX_VALUE, 3600) or (3600, MAX_VALUE)
                    // updates.
                    Long licenseDuration = (Long) (pair != null ? pair.first : null);
                    Long playbackDuration = (Long) (pair != null ? pair.second : null);
                    // The update is skipped only when both remaining durations are unlimited
                    if (licenseDuration == null
                            || (licenseDuration.longValue() != Long.MAX_VALUE || playbackDuration == null
                                    || playbackDuration.longValue() != Long.MAX_VALUE)) {
                        // A renewable license is renewed in place and the method returns without
                        // releasing it or writing to the store.
                        if (drmConfig.licenseRenewable) {
                            this.sourceInfoCallback.onInfo("Renew existing DRM license");
                            OfflineLicenseHelper helper = DrmLicenseManager.createOfflineLicenseHelper(drmConfig, this.userAgent, this.httpCallbacks);
                            synchronized (helper) {
                                // 1.8.0's renewLicense is the key request in download mode with this key set
                                helper.renewLicense(licenseKeySet);
                            }
                            return true;
                        }
                        // A license that cannot be renewed is released first; a release failure is
                        // logged and warned about but does not stop the refetch.
                        try {
                            // The callee does not declare the checked exception caught below
                            if (false) {
                                throw (DrmSession.DrmSessionException) null;
                            }
                            this.sourceInfoCallback.onInfo("Release DRM license");
                            DrmLicenseManager.releaseOfflineLicense(licenseKeySet, drmConfig, this.userAgent, this.httpCallbacks);
                        } catch (DrmSession.DrmSessionException e) {
                            String message = DrmLicenseManager.RELEASE_ERROR_MESSAGE;
                            OfflineDrmLog.logger.error(message, e);
                            // The warning text is the release error message followed by " Reason:
                            // " and the exception message.
                            this.warningCallback.onMessage(TextHelpers.newBuilderWithTwo(message, " Reason: ").append(e.getMessage()).toString());
                            e.printStackTrace();
                        }
                        this.sourceInfoCallback.onInfo("Refetch DRM license");
                        // True is returned here whatever the fetch reports, even if no format was
                        // found and the store was left unchanged.
                        fetchAndStoreLicense(drmConfig, drmLicenseStore, this.streamKeys,
                                createDataSourceFactory((Cache) lazyCache.getValue(), this.offlineContent.resourceIdentifierCallback));
                        return true;
                    }
                    this.sourceInfoCallback.onInfo("Skip license update because of enough remaining license duration");
                    return false;
                }
                return fetchAndStoreLicense(drmConfig, drmLicenseStore, this.streamKeys,
                        createDataSourceFactory((Cache) lazyCache.getValue(), this.offlineContent.resourceIdentifierCallback));
            }
        }
        return false;
    }

    /**
     * Loads the source, finds one format, requests a license for its Widevine scheme data and
     * saves the key set. Returns false only when no format is found; otherwise true, even when the
     * format has no Widevine data and null is saved.
     */
    public final boolean fetchAndStoreLicense(DrmConfig drmConfig, DrmLicenseStore drmLicenseStore, List<? extends StreamKey> list, DataSource.Factory factory) throws IOException {
        SourceConfig sourceConfig = this.offlineContent.sourceConfig;
        byte[] licenseKeySet = null;
        // Only the first stream key is used; an empty list also yields null.
        StreamKey streamKey = list != null ? (StreamKey) CollectionsKt.firstOrNull(list) : null;
        SourceType type = sourceConfig.type;
        String url = sourceConfig.url;
        Format format;
        // Ordinals 0, 1 and 2 are handled by the DASH, HLS and SmoothStreaming branches; any other
        // type gives a null format and a false result.
        switch (type.ordinal()) {
            case 0: {
                DataSource dataSourceFactory = factory.createDataSource();
                ManifestCallbackAdapter manifestCallbackAdapter = new ManifestCallbackAdapter(this.httpCallbacks);
                Uri dataSpecUri = Uri.parse(url);
                ParsingLoadable manifestLoadable = new ParsingLoadable<>(dataSourceFactory, dataSpecUri, 4, manifestCallbackAdapter);
                // Loads and parses the manifest synchronously on the calling thread.
                manifestLoadable.load();
                Object result = manifestLoadable.result;
                // Throws a NullPointerException if loading produced no manifest.
                result.getClass();
                DashManifest manifest = (DashManifest) result;
                // The key's period, group and stream indices pick one representation; an index
                // outside the manifest throws when the element is looked up.
                if (streamKey != null) {
                    int periodIndex = streamKey.periodIndex;
                    List list2 = manifest.getPeriod(periodIndex).adaptationSets;
                    int adaptationSetIndex = streamKey.groupIndex;
                    Object obj = ((AdaptationSet) list2.get(adaptationSetIndex)).representations.get(streamKey.streamIndex);
                    Representation representation = (Representation) obj;
                    // Reads the representation's initialization data for the sample format; when
                    // none loads, the manifest format is used alone, otherwise manifest
                    // information is merged into it.
                    Format format2 = DashUtil.loadSampleFormat(factory.createDataSource(),
                            ((AdaptationSet) manifest.getPeriod(periodIndex).adaptationSets.get(adaptationSetIndex)).type,
                            representation);
                    format = representation.format;
                    if (format2 != null) {
                        format = format2.withManifestFormatInfo(format);
                    }
                    break;
                }
                DataSource manifestDataSourceFactory = factory.createDataSource();
                Period period = manifest.getPeriod(0);
                // Prefer a video representation, fall back to audio
                Representation representation2 = DashUtil.getFirstRepresentation(period, 2);
                int trackType;
                if (representation2 == null) {
                    representation2 = DashUtil.getFirstRepresentation(period, 1);
                    if (representation2 == null) {
                        format = null;
                        break;
                    }
                    trackType = 1;
                } else {
                    trackType = 2;
                }
                Format format3 = DashUtil.loadSampleFormat(manifestDataSourceFactory, trackType, representation2);
                format = representation2.format;
                if (format3 == null) {
                    break;
                }
                format = format3.withManifestFormatInfo(format);
                break;
            }
            case 1: {
                // The stream key is wrapped in a one-element list to limit the media item to that
                // stream.
                List listOf = streamKey != null ? Intrinsics.listOf(streamKey) : null;
                HlsLoaderCallback onFormatExtracted = new HlsLoaderCallback(this);
                // A default PlayerConfig is used, so no player settings affect this item.
                MediaItem build = MediaItemBuilders.createMediaItemBuilder(sourceConfig, listOf, new PlayerConfig()).build();
                EmptyContainer emptyContainer = new EmptyContainer();
                OfflineDownloader offlineDownloader = new OfflineDownloader(emptyContainer, new SystemTimeSource());
                Object extracted;
                try {
                    HlsMediaSource.Factory hlsFactory = new HlsMediaSource.Factory(new DefaultHlsDataSourceFactory(factory));
                    // Disabling chunkless preparation makes preparation load media chunks rather
                    // than rely on playlist attributes alone.
                    hlsFactory.allowChunklessPreparation = false;
                    OfflineDownloader.prepareDownloadHelper(offlineDownloader, build, hlsFactory.createMediaSource(build));
                    // The format is taken from the prepared downloader by the extraction callback.
                    extracted = onFormatExtracted.invoke(offlineDownloader);
                } catch (Throwable th) {
                    // The downloader is closed on failure as well, with the failure passed along,
                    // and the original throwable is rethrown.
                    try {
                        throw th;
                    } finally {
                        AppContextHolder.closeFinally(offlineDownloader, th);
                    }
                }
                // Normal path: the downloader is closed with no failure.
                AppContextHolder.closeFinally(offlineDownloader, null);
                format = (Format) extracted;
                break;
            }
            case 2: {
                DataSource dataSourceFactory3 = factory.createDataSource();
                SsManifestParser smoothStreamingManifestParser = new SsManifestParser();
                Uri dataSpecUri2 = Uri.parse(url);
                ParsingLoadable manifestLoadable2 = new ParsingLoadable<>(dataSourceFactory3, dataSpecUri2, 4, smoothStreamingManifestParser);
                manifestLoadable2.load();
                Object result2 = manifestLoadable2.result;
                result2.getClass();
                SsManifest manifest2 = (SsManifest) result2;
                // Formats of all stream elements are flattened in manifest order; the stream key
                // plays no part in this branch.
                SsManifest.StreamElement[] streamElements = manifest2.streamElements;
                ArrayList arrayList = new ArrayList<>();
                for (SsManifest.StreamElement streamElement : streamElements) {
                    Format[] formats = streamElement.formats;
                    CollectionUtils.addAll(ArraysUtils.asList(formats), arrayList);
                }
                // First format that carries DRM init data
                Iterator it = arrayList.iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (((Format) next).drmInitData == null);
                format = (Format) next;
                break;
            }
            default:
                format = null;
                break;
        }
        // Without a format the store is not touched, so an existing key set stays in place.
        if (format == null) {
            return false;
        }
        DrmInitData drmInitData = format.drmInitData;
        if (drmInitData != null) {
            DrmInitData.SchemeData widevineData = null;
            // Only the first Widevine scheme data is looked for; its presence gates the download,
            // and the helper is given the whole format.
            for (int i = 0; i < drmInitData.schemeDataCount; i++) {
                if (drmInitData.schemeDatas[i].matches(C.WIDEVINE_UUID)) {
                    widevineData = drmInitData.schemeDatas[i];
                    break;
                }
            }
            if (widevineData != null) {
                OfflineLicenseHelper helper = DrmLicenseManager.createOfflineLicenseHelper(drmConfig, this.userAgent, this.httpCallbacks);
                synchronized (helper) {
                    Assertions.checkArgument(format.drmInitData != null);
                    // 1.8.0's downloadLicense is the key request in download mode with no key set
                    licenseKeySet = helper.downloadLicense(format);
                }
            }
        }
        // Saving runs even when licenseKeySet is null, which clears the stored license; for
        // example a format with only non-Widevine scheme data stores null and still returns true.
        drmLicenseStore.save(licenseKeySet);
        return true;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            updateOfflineLicense();
            LicenseCallback licenseCallback = this.callback;
            if (licenseCallback != null) {
                licenseCallback.onSuccess(this.offlineContent.contentID);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LicenseCallback licenseCallback2 = this.callback;
            if (licenseCallback2 != null) {
                licenseCallback2.onError(this.offlineContent.contentID, e);
            }
        }
    }
}
