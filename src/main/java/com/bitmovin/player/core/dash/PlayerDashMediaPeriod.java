package com.bitmovin.player.core.dash;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.dash.BaseUrlExclusionList;
import com.bitmovin.media3.exoplayer.dash.DashChunkSource;
import com.bitmovin.media3.exoplayer.dash.DashMediaPeriod;
import com.bitmovin.media3.exoplayer.dash.PlayerEmsgHandler;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkSampleStream;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.CmcdConfiguration;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.media3.exoplayer.upstream.LoaderErrorThrower;
import com.bitmovin.player.core.stream.ErrorFilteringChunkStream;

import java.util.ArrayList;

/**
 * DASH media period whose sample streams are ErrorFilteringChunkStream instances instead of the
 * default stream type.
 */
public class PlayerDashMediaPeriod extends DashMediaPeriod {
    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaPeriod
    public final ChunkSampleStream b(DashMediaPeriod.TrackGroupInfo trackGroupInfo, ExoTrackSelection exoTrackSelection, long positionUs) {
        PlayerEmsgHandler.PlayerTrackEmsgHandler playerTrackEmsgHandler;
        // An index of -1 means the group has no event message track; the same rule applies to
        // closed captions below.
        int eventMessageTrackGroupIndex = trackGroupInfo.f;
        boolean enableEventMessageTrack = eventMessageTrackGroupIndex != -1;
        TrackGroup eventMessageTrackGroup;
        int trackCount;
        if (enableEventMessageTrack) {
            eventMessageTrackGroup = z0.a(eventMessageTrackGroupIndex);
            trackCount = 1;
        } else {
            eventMessageTrackGroup = null;
            trackCount = 0;
        }
        int closedCaptionTrackGroupIndex = trackGroupInfo.g;
        boolean enableClosedCaptionTracks = closedCaptionTrackGroupIndex != -1;
        TrackGroup closedCaptionTrackGroup = null;
        if (enableClosedCaptionTracks) {
            closedCaptionTrackGroup = z0.a(closedCaptionTrackGroupIndex);
            trackCount += closedCaptionTrackGroup.f;
        }
        // Embedded tracks are ordered with the event message track first, then every caption
        // format, e.g. one emsg track plus two caption formats gives three slots, indices 0 to 2.
        Format[] formats = new Format[trackCount];
        int[] trackTypes = new int[trackCount];
        int trackIndex = 0;
        if (enableEventMessageTrack) {
            formats[0] = eventMessageTrackGroup.f0[0];
            // metadata track
            trackTypes[0] = 5;
            trackIndex = 1;
        }
        ArrayList closedCaptionFormats = new ArrayList<>();
        if (enableClosedCaptionTracks) {
            for (int i = 0; i < closedCaptionTrackGroup.f; i++) {
                Format format = closedCaptionTrackGroup.f0[i];
                formats[trackIndex] = format;
                // text track
                trackTypes[trackIndex] = 3;
                closedCaptionFormats.add(format);
                trackIndex++;
            }
        }
        // An emsg handler is built only when the manifest is dynamic and the group carries an
        // event message track; otherwise null is passed and registered.
        if (L0.d && enableEventMessageTrack) {
            PlayerEmsgHandler playerEmsgHandler = C0;
            playerTrackEmsgHandler = playerEmsgHandler.new PlayerTrackEmsgHandler(playerEmsgHandler.f);
        } else {
            playerTrackEmsgHandler = null;
        }
        DashChunkSource chunkSource = s.a(x0, L0, v0, M0, trackGroupInfo.a, exoTrackSelection, trackGroupInfo.b, w0, enableEventMessageTrack, closedCaptionFormats, playerTrackEmsgHandler, A, G0, f0);
        ErrorFilteringChunkStream errorFilteringChunkStream = new ErrorFilteringChunkStream<>(trackGroupInfo.b, trackTypes, formats, chunkSource, this, y0, positionUs, t0, F0, u0, E0);
        // The stream-to-handler map is shared with other callers on this period, so insertion
        // holds the period's lock.
        synchronized (this) {
            D0.put(errorFilteringChunkStream, playerTrackEmsgHandler);
        }
        return errorFilteringChunkStream;
    }

    public PlayerDashMediaPeriod(int id, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, DashChunkSource.Factory chunkSourceFactory, TransferListener transferListener, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher, long elapsedRealtimeOffsetMs, LoaderErrorThrower manifestLoaderErrorThrower, Allocator allocator, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, com.bitmovin.media3.exoplayer.dash.a_2 playerEmsgCallback, PlayerId playerId) {
        super(id, manifest, baseUrlExclusionList, periodIndex, chunkSourceFactory, transferListener, cmcdConfiguration, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher, elapsedRealtimeOffsetMs, manifestLoaderErrorThrower, allocator, compositeSequenceableLoaderFactory, playerEmsgCallback, playerId);
    }

    /**
     * Builds an instance with no manifest or dependencies; none of its state is usable.
     */
    protected PlayerDashMediaPeriod() {
        super(0, null, null, 0, null, null, null, null, null, null, null, 0L, null, null, null, null, null);
    }
}
