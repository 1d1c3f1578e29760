/*
 * Changes how a DASH period builds the sample stream for one track group: the stream is an
 * ErrorFilteringChunkStream fed by a chunk source from the period's chunk source factory. Embedded
 * event-message and closed-caption track groups referenced by the TrackGroupInfo become extra
 * embedded tracks of that stream, with the event-message track in slot 0 when present and caption
 * formats after it. For dynamic manifests with an event-message track, a per-track emsg handler is
 * created, handed to the chunk source, and recorded against the returned stream in
 * trackEmsgHandlerBySampleStream.
 */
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

public class PlayerDashMediaPeriod extends DashMediaPeriod {
    @Override // com.bitmovin.media3.exoplayer.dash.DashMediaPeriod
    public final ChunkSampleStream buildSampleStream(DashMediaPeriod.TrackGroupInfo trackGroupInfo, ExoTrackSelection exoTrackSelection, long positionUs) {
        PlayerEmsgHandler.PlayerTrackEmsgHandler playerTrackEmsgHandler;
        // -1 marks that this track group has no embedded event-message track group.
        int eventMessageTrackGroupIndex = trackGroupInfo.embeddedEventMessageTrackGroupIndex;
        boolean enableEventMessageTrack = eventMessageTrackGroupIndex != -1;
        TrackGroup eventMessageTrackGroup;
        int trackCount;
        if (enableEventMessageTrack) {
            eventMessageTrackGroup = trackGroups.get(eventMessageTrackGroupIndex);
            // Only format 0 of the event-message group is used, so it adds exactly one track.
            trackCount = 1;
        } else {
            eventMessageTrackGroup = null;
            trackCount = 0;
        }
        int closedCaptionTrackGroupIndex = trackGroupInfo.embeddedClosedCaptionTrackGroupIndex;
        boolean enableClosedCaptionTracks = closedCaptionTrackGroupIndex != -1;
        TrackGroup closedCaptionTrackGroup = null;
        if (enableClosedCaptionTracks) {
            closedCaptionTrackGroup = trackGroups.get(closedCaptionTrackGroupIndex);
            // Every caption format becomes its own embedded track. For example, event messages
            // plus a caption group of length 2 gives trackCount 3, laid out as [emsg, cc0, cc1].
            trackCount += closedCaptionTrackGroup.length;
        }
        Format[] formats = new Format[trackCount];
        int[] trackTypes = new int[trackCount];
        int trackIndex = 0;
        if (enableEventMessageTrack) {
            formats[0] = eventMessageTrackGroup.getFormat(0);
            // metadata track
            trackTypes[0] = 5;
            // Captions are then written from index 1, or from index 0 when there is no
            // event-message track.
            trackIndex = 1;
        }
        // Created even when captions are disabled, so the chunk source always receives a list,
        // which is empty in that case.
        ArrayList closedCaptionFormats = new ArrayList<>();
        if (enableClosedCaptionTracks) {
            for (int i = 0; i < closedCaptionTrackGroup.length; i++) {
                Format format = closedCaptionTrackGroup.getFormat(i);
                formats[trackIndex] = format;
                // text track
                trackTypes[trackIndex] = 3;
                closedCaptionFormats.add(format);
                trackIndex++;
            }
        }
        // An emsg handler is only made for dynamic (live) manifests that carry an event-message
        // track. Otherwise null is passed to the chunk source and stored in the map.
        if (manifest.dynamic && enableEventMessageTrack) {
            playerTrackEmsgHandler = playerEmsgHandler.newPlayerTrackEmsgHandler();
        } else {
            playerTrackEmsgHandler = null;
        }
        // The chunk source receives the same enable flag and caption formats used to fill formats
        // and trackTypes. This keeps the embedded tracks it produces aligned by position with
        // those arrays.
        DashChunkSource chunkSource = chunkSourceFactory.createDashChunkSource(manifestLoaderErrorThrower, manifest, baseUrlExclusionList, periodIndex, trackGroupInfo.adaptationSetIndices, exoTrackSelection, trackGroupInfo.trackType, elapsedRealtimeOffsetMs, enableEventMessageTrack, closedCaptionFormats, playerTrackEmsgHandler, transferListener, playerId, cmcdConfiguration);
        // trackTypes and formats have equal length and matching order. The period itself is passed
        // as the stream's callback.
        ErrorFilteringChunkStream errorFilteringChunkStream = new ErrorFilteringChunkStream<>(trackGroupInfo.trackType, trackTypes, formats, chunkSource, this, allocator, positionUs, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher);
        // The map is written under this period's monitor. The entry is stored even when the
        // handler is null.
        synchronized (this) {
            trackEmsgHandlerBySampleStream.put(errorFilteringChunkStream, playerTrackEmsgHandler);
        }
        return errorFilteringChunkStream;
    }

    public PlayerDashMediaPeriod(int id, DashManifest manifest, BaseUrlExclusionList baseUrlExclusionList, int periodIndex, DashChunkSource.Factory chunkSourceFactory, TransferListener transferListener, CmcdConfiguration cmcdConfiguration, DrmSessionManager drmSessionManager, DrmSessionEventListener.EventDispatcher drmEventDispatcher, LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher mediaSourceEventDispatcher, long elapsedRealtimeOffsetMs, LoaderErrorThrower manifestLoaderErrorThrower, Allocator allocator, CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, PlayerEmsgHandler.PlayerEmsgCallback playerEmsgCallback, PlayerId playerId) {
        super(id, manifest, baseUrlExclusionList, periodIndex, chunkSourceFactory, transferListener, cmcdConfiguration, drmSessionManager, drmEventDispatcher, loadErrorHandlingPolicy, mediaSourceEventDispatcher, elapsedRealtimeOffsetMs, manifestLoaderErrorThrower, allocator, compositeSequenceableLoaderFactory, playerEmsgCallback, playerId);
    }

    /**
     * Passes null or zero for every superclass argument, so an instance made this way has no
     * manifest, chunk source factory or allocator.
     */
    protected PlayerDashMediaPeriod() {
        super(0, null, null, 0, null, null, null, null, null, null, null, 0L, null, null, null, null, null);
    }
}
