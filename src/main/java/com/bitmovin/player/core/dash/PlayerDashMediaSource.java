/*
 * Extends the media3 DASH media source. An optional ClockSource can replace the manifest's UTC
 * timing so that live time is derived from it, and a timeline wrapper can change how the live
 * default start position is offset. Manifest loads stop retrying on errors that HlsErrorUtils
 * deems non-retryable, and periods are built as PlayerDashMediaPeriod. The nested factory builds
 * the source and then assigns clockSource and, if configured, the base URL exclusion list. On each
 * manifest load, onManifestLoadCompleted swaps in an injected timing element, and
 * resolveUtcTimingElement turns that element into an elapsed realtime offset.
 */
package com.bitmovin.player.core.dash;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.exoplayer.dash.DashChunkSource;
import com.bitmovin.media3.exoplayer.dash.DashMediaSource;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.dash.manifest.UtcTimingElement;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.offline.FilteringManifestParser;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.Loader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.core.callbacks.HlsErrorUtils;
import com.bitmovin.player.core.network.CopyParsingLoadable;

import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerDashMediaSource extends DashMediaSource {
    /**
     * Assigned by the factory after construction, not through the constructor. Null disables every
     * clock-source branch below, leaving media3's own UTC timing resolution.
     */
    public ClockSource clockSource;
    /**
     * Copied onto each timeline in refreshSourceInfo as OffsetDashTimeline.passThroughPosition.
     * True keeps media3's default start position logic.
     */
    public final boolean timelineOffsetEnabled;

    public static final class PlayerDashMediaSourceFactory extends DashMediaSource.Factory {
        public ClockSource clockSource;
        /**
         * By default timelines pass the position through, and the live offset is 5000 ms; the
         * constructor stores that value as the fallback target live offset.
         */
        public boolean timelineOffsetEnabled = true;
        public int liveOffsetMs = 5000;

        /**
         * Null keeps the exclusion list the source already has. A non-null value replaces it on
         * each source built.
         */
        public BaseUrlExclusionList baseUrlExclusionList = null;

        public PlayerDashMediaSourceFactory(TypedDashChunkSource.TypedDashChunkSourceFactory dashChunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            super(dashChunkSourceFactory, manifestDataSourceFactory);
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource.Factory
        public final DashMediaSource createMediaSource(MediaItem mediaItem) {
            ParsingLoadable.Parser manifestParser;
            CmcdConfiguration cmcdConfiguration;
            MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
            // getClass() is called only for its side effect of throwing NullPointerException when
            // the media item has no local configuration.
            localConfiguration.getClass();
            ParsingLoadable.Parser parser = this.manifestParser;
            if (parser == null) {
                parser = new DashManifestParser();
            }
            List list = localConfiguration.streamKeys;
            // With stream keys, the parser is wrapped in FilteringManifestParser so the parsed
            // manifest keeps only the listed streams. An empty list uses the parser unchanged.
            if (list.isEmpty()) {
                manifestParser = parser;
            } else {
                manifestParser = new FilteringManifestParser<>(parser, list);
            }
            CmcdConfiguration.Factory factory = cmcdConfigurationFactory;
            // Without a CMCD factory the source receives a null CMCD configuration.
            if (factory == null) {
                cmcdConfiguration = null;
            } else {
                cmcdConfiguration = factory.createCmcdConfiguration(mediaItem);
            }
            // liveOffsetMs is passed alongside fallbackTargetLiveOffsetMs, and the constructor
            // overwrites the fallback field with it.
            PlayerDashMediaSource playerDashMediaSource = new PlayerDashMediaSource(mediaItem, manifestDataSourceFactory, manifestParser, chunkSourceFactory, compositeSequenceableLoaderFactory, cmcdConfiguration, drmSessionManagerProvider.get(mediaItem), loadErrorHandlingPolicy, fallbackTargetLiveOffsetMs, this.liveOffsetMs, this.timelineOffsetEnabled, minLiveStartPositionUs);
            // The clock source and exclusion list are not constructor arguments, so they are only
            // in place once this method has set them.
            playerDashMediaSource.clockSource = this.clockSource;
            BaseUrlExclusionList baseUrlExclusionList = this.baseUrlExclusionList;
            if (baseUrlExclusionList != null) {
                playerDashMediaSource.baseUrlExclusionList = baseUrlExclusionList;
            }
            return playerDashMediaSource;
        }
    }

    public PlayerDashMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser manifestParser, DashChunkSource.Factory chunkSourceFactory, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, long fallbackTargetLiveOffsetMs, int liveOffsetMs, boolean timelineOffsetEnabled, long minLiveStartPositionUs) {
        // The second superclass argument, left null here, is media3's slot for a side-loaded
        // manifest, so the manifest is loaded through manifestDataSourceFactory and
        // manifestParser.
        super(mediaItem, null, manifestDataSourceFactory, manifestParser, chunkSourceFactory, compositeSequenceableLoaderFactory, cmcdConfiguration, drmSessionManager, loadErrorHandlingPolicy, fallbackTargetLiveOffsetMs, minLiveStartPositionUs);
        this.timelineOffsetEnabled = timelineOffsetEnabled;
        // media3 1.8.0 keeps the live offset as its fallback target live offset.
        this.fallbackTargetLiveOffsetMs = liveOffsetMs;
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void refreshSourceInfo(Timeline timeline) {
        // A plain DashTimeline is wrapped, and an already-wrapped one is reused. In both cases the
        // current timelineOffsetEnabled value is applied before the superclass publishes it.
        if (!(timeline instanceof OffsetDashTimeline)) {
            timeline = new OffsetDashTimeline((DashMediaSource.DashTimeline) timeline);
        }
        ((OffsetDashTimeline) timeline).passThroughPosition = this.timelineOffsetEnabled;
        super.refreshSourceInfo(timeline);
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void onManifestLoadCompleted(ParsingLoadable parsingLoadable, long elapsedRealtimeMs, long loadDurationMs) {
        ClockSource clockSource = this.clockSource;
        if (clockSource != null) {
            // Synchronization is triggered on every completed manifest load, including one whose
            // result is null.
            clockSource.synchronize();
            // The timing element is swapped only when a parsed manifest exists, so resolveUtcTimingElement later
            // recognises the injected scheme and reads the clock source.
            if (parsingLoadable.getResult() != null) {
                // replace the manifest's timing element so that the clock source is used for time synchronization
                parsingLoadable = new CopyParsingLoadable<>(parsingLoadable);
                DashManifest dashManifest = (DashManifest) parsingLoadable.getResult();
                // The value is empty because only the scheme is checked when the element is
                // resolved.
                UtcTimingElement utcTimingElement = new UtcTimingElement("bitmovin:utc:injection", "");
                // Periods are gathered in index order from 0 to getPeriodCount() - 1, because the
                // DashManifest constructor takes them as a list.
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < dashManifest.getPeriodCount(); i++) {
                    arrayList.add(dashManifest.getPeriod(i));
                }
                // Every other field is carried over from the parsed manifest, so the UTC timing
                // element is the only difference.
                parsingLoadable.result = new DashManifest(dashManifest.availabilityStartTimeMs, dashManifest.durationMs, dashManifest.minBufferTimeMs, dashManifest.dynamic, dashManifest.minUpdatePeriodMs, dashManifest.timeShiftBufferDepthMs, dashManifest.suggestedPresentationDelayMs, dashManifest.publishTimeMs, dashManifest.programInformation, utcTimingElement, dashManifest.serviceDescription, dashManifest.location, arrayList);
            }
        }
        super.onManifestLoadCompleted(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void resolveUtcTimingElement(UtcTimingElement utcTimingElement) {
        ClockSource clockSource = this.clockSource;
        if (clockSource != null) {
            clockSource.synchronize();
            // Only the injected scheme is intercepted. A timing element from a manifest that was
            // not rewritten still goes to media3, after synchronize has already been called.
            if (Util.areEqual("bitmovin:utc:injection", utcTimingElement.schemeIdUri)) {
                // Stores the clock source time minus device elapsed realtime as the elapsed realtime
                // offset, then processes the manifest without a further time lookup.
                this.elapsedRealtimeOffsetMs = this.clockSource.getCurrentTimeMs() - SystemClock.elapsedRealtime();
                processManifest(true);
                return;
            }
        }
        super.resolveUtcTimingElement(utcTimingElement);
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void startLoadingManifest() {
        // The callback is swapped once, before the superclass starts loading with it. Later calls
        // keep the existing NonRetryingManifestCallback.
        if (!(this.manifestCallback instanceof NonRetryingManifestCallback)) {
            this.manifestCallback = new NonRetryingManifestCallback();
        }
        super.startLoadingManifest();
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource, com.bitmovin.media3.exoplayer.source.MediaSource
    public final MediaPeriod createPeriod(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // periodUid holds the absolute period id, and subtracting firstPeriodId gives the index
        // into the current manifest. For example, uid 7 with firstPeriodId 5 is index 2.
        int periodIndex = ((Integer) id.periodUid).intValue() - this.firstPeriodId;
        MediaSourceEventListener.EventDispatcher eventDispatcher = createEventDispatcher(id);
        DrmSessionEventListener.EventDispatcher drmEventDispatcher = createDrmEventDispatcher(id);
        // Rebuilds the absolute id (5 + 2 = 7), which becomes both the period's id and its key in
        // periodsById.
        int periodId = this.firstPeriodId + periodIndex;
        PlayerId playerId = getPlayerId();
        // Throws IllegalStateException when getPlayerId() returns null, before any period is
        // constructed.
        Assertions.checkStateNotNull(playerId);
        // elapsedRealtimeOffsetMs is read at creation, so each period gets the offset that was
        // current when it was created.
        PlayerDashMediaPeriod playerDashMediaPeriod = new PlayerDashMediaPeriod(periodId, this.manifest, this.baseUrlExclusionList, periodIndex, this.chunkSourceFactory, this.mediaTransferListener, this.cmcdConfiguration, this.drmSessionManager, drmEventDispatcher, this.loadErrorHandlingPolicy, eventDispatcher, this.elapsedRealtimeOffsetMs, this.manifestLoadErrorThrower, allocator, this.compositeSequenceableLoaderFactory, this.playerEmsgCallback, playerId);
        // The period is registered under its absolute id, not its index in the manifest.
        this.periodsById.put(periodId, playerDashMediaPeriod);
        return playerDashMediaPeriod;
    }

    /**
     * Time source used in place of the manifest's UTC timing. synchronize is called on each
     * manifest load and before the time is read in resolveUtcTimingElement.
     */
    public interface ClockSource {
        long getCurrentTimeMs();

        void synchronize();
    }

    /**
     * Manifest loader callback that turns errors accepted by HlsErrorUtils.isNonRetryableError
     * into a fatal, non-retried failure. Every other error follows the superclass handling.
     */
    public class NonRetryingManifestCallback extends DashMediaSource.ManifestCallback {
        public NonRetryingManifestCallback() {
            super();
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource.ManifestCallback, com.bitmovin.media3.exoplayer.upstream.Loader.Callback
        public final Loader.LoadErrorAction onLoadError(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            if (HlsErrorUtils.isNonRetryableError(error)) {
                return Loader.DONT_RETRY_FATAL;
            }
            return super.onLoadError(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
    }

    /**
     * Copies every field of a DashTimeline. With passThroughPosition false, it computes the
     * adjusted default start position itself instead of delegating.
     */
    public class OffsetDashTimeline extends DashMediaSource.DashTimeline {
        /**
         * refreshSourceInfo overwrites this on every timeline it publishes, so the true default
         * only applies to timelines created elsewhere.
         */
        public boolean passThroughPosition = true;

        public OffsetDashTimeline(DashMediaSource.DashTimeline dashTimeline) {
            super(dashTimeline.presentationStartTimeMs, dashTimeline.windowStartTimeMs, dashTimeline.elapsedRealtimeEpochOffsetMs, dashTimeline.firstPeriodId, dashTimeline.offsetInFirstPeriodUs, dashTimeline.windowDurationUs, dashTimeline.windowDefaultStartPositionUs, dashTimeline.manifest, dashTimeline.mediaItem, dashTimeline.liveConfiguration);
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource.DashTimeline, com.bitmovin.media3.common.Timeline
        public final long getAdjustedWindowDefaultStartPositionUs(long positionOffset) {
            if (this.passThroughPosition) {
                return super.getAdjustedWindowDefaultStartPositionUs(positionOffset);
            }
            boolean isDynamic = this.manifest.dynamic;
            long defaultPosition = this.windowDefaultStartPositionUs;
            // Static manifests ignore the offset and return the default start position.
            if (!isDynamic) {
                return defaultPosition;
            }
            // Only positive offsets move the start later; zero or negative offsets return the
            // default. For example, a default of 20,000,000 us with an offset of 5,000,000 gives
            // 25,000,000 if the window lasts at least that long.
            if (positionOffset > 0) {
                long offsetPosition = defaultPosition + positionOffset;
                // Overshooting the window is not clamped. For example, 20,000,000 + 15,000,000 in
                // a 30,000,000 us window returns C.TIME_UNSET.
                if (offsetPosition > this.windowDurationUs) {
                    // unset time
                    return C.TIME_UNSET;
                }
                return offsetPosition;
            }
            return defaultPosition;
        }
    }
}
