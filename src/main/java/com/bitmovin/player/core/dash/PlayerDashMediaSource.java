package com.bitmovin.player.core.dash;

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
import com.bitmovin.player.core.network.ParsingLoadableCopy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * DASH media source that adds an optional external clock, a configurable live offset, a switch for
 * timeline position offsets and manifest loads that stop retrying on certain errors.
 */
public class PlayerDashMediaSource extends DashMediaSource {
    public ClockSource clockSource;
    public final boolean timelineOffsetEnabled;

    public static final class PlayerDashMediaSourceFactory extends DashMediaSource.Factory {
        public ClockSource clockSource;
        public boolean timelineOffsetEnabled = true;
        /**
         * Default live offset of 5000 ms, handed to the media source on construction.
         */
        public int liveOffsetMs = 5000;

        public BaseUrlExclusionList baseUrlExclusionList = null;

        public PlayerDashMediaSourceFactory(TypedDashChunkSource.TypedDashChunkSourceFactory dashChunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            super(dashChunkSourceFactory, manifestDataSourceFactory);
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource.Factory
        public final DashMediaSource b(MediaItem mediaItem) {
            ParsingLoadable.Parser manifestParser;
            CmcdConfiguration cmcdConfiguration;
            MediaItem.LocalConfiguration localConfiguration = mediaItem.s;
            localConfiguration.getClass();
            ParsingLoadable.Parser parser = this.i;
            if (parser == null) {
                parser = new DashManifestParser();
            }
            List list = localConfiguration.t0;
            // A filtering parser is used only when the media item names stream keys; an empty list
            // keeps the full manifest.
            if (list.isEmpty()) {
                manifestParser = parser;
            } else {
                manifestParser = new FilteringManifestParser<>(parser, list);
            }
            CmcdConfiguration.Factory factory = c;
            if (factory == null) {
                cmcdConfiguration = null;
            } else {
                cmcdConfiguration = factory.a();
            }
            PlayerDashMediaSource playerDashMediaSource = new PlayerDashMediaSource(mediaItem, b, manifestParser, a, e, cmcdConfiguration, d.a(mediaItem), f, g, this.liveOffsetMs, this.timelineOffsetEnabled, h);
            playerDashMediaSource.clockSource = this.clockSource;
            BaseUrlExclusionList baseUrlExclusionList = this.baseUrlExclusionList;
            // Replaces the source's exclusion list only when one was supplied, so a shared list
            // can be used by both the source and base URL selection.
            if (baseUrlExclusionList != null) {
                playerDashMediaSource.F0 = baseUrlExclusionList;
            }
            return playerDashMediaSource;
        }
    }

    public PlayerDashMediaSource(MediaItem mediaItem, DataSource.Factory manifestDataSourceFactory, ParsingLoadable.Parser manifestParser, DashChunkSource.Factory chunkSourceFactory, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, LoadErrorHandlingPolicy loadErrorHandlingPolicy, long fallbackTargetLiveOffsetMs, int liveOffsetMs, boolean timelineOffsetEnabled, long minLiveStartPositionUs) {
        super(mediaItem, manifestDataSourceFactory, manifestParser, chunkSourceFactory, compositeSequenceableLoaderFactory, cmcdConfiguration, drmSessionManager, loadErrorHandlingPolicy, fallbackTargetLiveOffsetMs, minLiveStartPositionUs);
        this.timelineOffsetEnabled = timelineOffsetEnabled;
        this.w0 = liveOffsetMs;
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void c0(Timeline timeline) {
        // Every timeline is wrapped before publishing so that passThroughPosition controls default
        // positions.
        if (!(timeline instanceof OffsetDashTimeline)) {
            timeline = new OffsetDashTimeline((DashMediaSource.DashTimeline) timeline);
        }
        ((OffsetDashTimeline) timeline).passThroughPosition = this.timelineOffsetEnabled;
        super.c0(timeline);
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void i0(ParsingLoadable parsingLoadable, long elapsedRealtimeMs, long loadDurationMs) {
        ClockSource clockSource = this.clockSource;
        if (clockSource != null) {
            clockSource.synchronize();
            // The timing element is swapped only when a parsed manifest exists, so k0 later
            // recognises the injected scheme and reads the clock source.
            if (parsingLoadable.f != null) {
                // replace the manifest's timing element so that the clock source is used for time synchronization
                parsingLoadable = new ParsingLoadableCopy<>(parsingLoadable);
                DashManifest dashManifest = (DashManifest) parsingLoadable.f;
                UtcTimingElement utcTimingElement = new UtcTimingElement("bitmovin:utc:injection", "");
                ArrayList arrayList = new ArrayList();
                // Periods are copied into a new list because the manifest is rebuilt with all its
                // other fields unchanged.
                for (int i = 0; i < dashManifest.c(); i++) {
                    arrayList.add(dashManifest.b(i));
                }
                parsingLoadable.f = new DashManifest(dashManifest.a, dashManifest.b, dashManifest.c, dashManifest.d, dashManifest.e, dashManifest.f, dashManifest.g, dashManifest.h, dashManifest.l, utcTimingElement, dashManifest.j, dashManifest.k, arrayList);
            }
        }
        super.i0(parsingLoadable, elapsedRealtimeMs, loadDurationMs);
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void k0(UtcTimingElement utcTimingElement) {
        ClockSource clockSource = this.clockSource;
        if (clockSource != null) {
            clockSource.synchronize();
            // Only the injected scheme is served by the clock source; any other timing element, or
            // a null clock source, goes to the default resolution.
            if (Util.a("bitmovin:utc:injection", utcTimingElement.a)) {
                // Stores the clock source time as the elapsed realtime offset, then processes the
                // manifest without a further time lookup.
                this.T1 = this.clockSource.getCurrentTimeMs();
                j0(true);
                return;
            }
        }
        super.k0(utcTimingElement);
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource
    public final void l0() {
        // The manifest callback is replaced at most once, before each manifest load.
        if (!(this.K0 instanceof NonRetryingManifestCallback)) {
            this.K0 = new NonRetryingManifestCallback();
        }
        super.l0();
    }

    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource, com.bitmovin.media3.exoplayer.source.MediaSource
    public final MediaPeriod t(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Media period ids count from the first period ever seen, so the current first index is
        // subtracted to address the manifest, e.g. id 7 with first index 5 gives period 2.
        int periodIndex = ((Integer) id.a).intValue() - this.W1;
        long periodStart = this.P1.b(periodIndex).b;
        CopyOnWriteArrayList copyOnWriteArrayList = this.A.c;
        MediaSourceEventListener.EventDispatcher eventDispatcher = new MediaSourceEventListener.EventDispatcher(copyOnWriteArrayList, 0, id);
        DrmSessionEventListener.EventDispatcher drmEventDispatcher = T(id);
        int periodId = this.W1 + periodIndex;
        PlayerId playerId = this.v0;
        Assertions.h(playerId);
        PlayerDashMediaPeriod playerDashMediaPeriod = new PlayerDashMediaPeriod(periodId, this.P1, this.F0, periodIndex, this.A0, this.T0, this.C0, this.D0, drmEventDispatcher, this.E0, eventDispatcher, this.T1, this.Q0, allocator, this.B0, this.P0, playerId);
        // Registering the period lets later manifest updates and release reach it by its id.
        this.M0.put(periodId, playerDashMediaPeriod);
        return playerDashMediaPeriod;
    }

    /**
     * External time source for live DASH; synchronize is always called before the time is read.
     */
    public interface ClockSource {
        long getCurrentTimeMs();

        void synchronize();
    }

    public class NonRetryingManifestCallback extends DashMediaSource.ManifestCallback {
        public NonRetryingManifestCallback() {
            super();
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource.ManifestCallback, com.bitmovin.media3.exoplayer.upstream.Loader.Callback
        public final Loader.LoadErrorAction R(ParsingLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
            // Non-retryable errors stop manifest loading at once; all others keep the default
            // retry handling.
            if (HlsErrorUtils.isNonRetryableError(error)) {
                return Loader.t0;
            }
            return super.R(loadable, elapsedRealtimeMs, loadDurationMs, error, errorCount);
        }
    }

    public class OffsetDashTimeline extends DashMediaSource.DashTimeline {
        public boolean passThroughPosition = true;

        public OffsetDashTimeline(DashMediaSource.DashTimeline dashTimeline) {
            super(dashTimeline.t0, dashTimeline.u0, dashTimeline.v0, dashTimeline.w0, dashTimeline.x0, dashTimeline.y0, dashTimeline.z0, dashTimeline.A0, dashTimeline.B0, dashTimeline.A0.d ? dashTimeline.B0.A : null);
        }

        @Override // com.bitmovin.media3.exoplayer.dash.DashMediaSource.DashTimeline, com.bitmovin.media3.common.Timeline
        public final long r(long positionOffset) {
            if (this.passThroughPosition) {
                return super.r(positionOffset);
            }
            boolean isDynamic = this.A0.d;
            long defaultPosition = this.z0;
            if (!isDynamic) {
                return defaultPosition;
            }
            if (positionOffset > 0) {
                long offsetPosition = defaultPosition + positionOffset;
                // An offset past the end of the window yields the unset time value rather than a
                // position outside the window.
                if (offsetPosition > this.y0) {
                    // unset time
                    return -9223372036854775807L;
                }
                return offsetPosition;
            }
            return defaultPosition;
        }
    }
}
