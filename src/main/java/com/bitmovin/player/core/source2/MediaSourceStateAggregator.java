/*
 * Reacts to media source lifecycle callbacks for one source and turns them into work on its own
 * scope. Track selection changes, source creation, release and reset each wrap this aggregator in
 * a job object that is passed to r.c.j together with the scope. onPeriodCreated works directly
 * instead. It adds any stored playlist formats as an extra track group, finds the period's
 * playlist uid in this source's timeline window, runs the track selector and queues an
 * OnTracksChangedAction. If that lookup fails, it emits a warning. The constructor registers a
 * player listener, and dispose removes it again.
 */
package com.bitmovin.player.core.source2;

import android.util.Pair;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.ExoPlaybackException;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectorResult;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.SourceEventCollector;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;
import com.bitmovin.player.core.source.SourceLoader;
import com.bitmovin.player.core.source3.TrackChangeObserver;
import com.bitmovin.player.core.source3.TrackSelectionListener;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MediaSourceStateAggregator implements MediaSourceListener {
    /**
     * Lifecycle flags; onSourceReleased sets all three, and of these onPeriodCreated reads only
     * isPeriodPending.
     */
    public boolean isLoadingSource;
    public boolean isPeriodPending;
    public boolean isSourceLoaded;
    /**
     * Read by onPeriodCreated to find this source's window; it is not assigned in this class, and
     * while it is null every non-pending onPeriodCreated ends in the missing-timing warning.
     */
    public Timeline timeline;
    public final String sourceId;
    public final SourceStore2 store;
    public final PlaybackEngine exoPlayer;
    public final SourceLoader sourceStateListener;
    public final TrackChangeObserver mediaTrackTranslator;
    public final SourceEventCollector bufferUpdateService;
    public final TrackSelectionListener trackSelectionTranslator;
    public final BitmovinTrackSelector trackSelector;
    public final SourceEventEmitter2 eventEmitter;
    /**
     * Formats from the latest onPlaylistsChanged call, replaced as a whole each time and read by
     * onPeriodCreated.
     */
    public List trackFormats;
    public final wn.b0_2 scope;
    public final RendererCapabilities[] rendererCapabilities;
    public final PlayerTimelineListener exoPlayerListener;

    public MediaSourceStateAggregator(String sourceId, ScopeProvider scopeProvider, SourceStore2 store,
            PlaybackEngine exoPlayer, SourceLoader sourceStateListener,
            TrackChangeObserver mediaTrackTranslator, SourceEventCollector bufferUpdateService,
            TrackSelectionListener trackSelectionTranslator, BitmovinTrackSelector trackSelector,
            SourceEventEmitter2 eventEmitter) {
        this.sourceId = sourceId;
        this.store = store;
        this.exoPlayer = exoPlayer;
        this.sourceStateListener = sourceStateListener;
        this.mediaTrackTranslator = mediaTrackTranslator;
        this.bufferUpdateService = bufferUpdateService;
        this.trackSelectionTranslator = trackSelectionTranslator;
        this.trackSelector = trackSelector;
        this.eventEmitter = eventEmitter;
        trackFormats = an.s_2.f;
        scope = scopeProvider.createScope("MediaSourceStateAggregator");
        // The capabilities are read once here, and every later track selection reuses this array.
        rendererCapabilities = exoPlayer.getRendererCapabilities();
        exoPlayerListener = new PlayerTimelineListener(this);
        // Registered here and removed in dispose, so every instance needs dispose to detach from
        // the player.
        exoPlayer.addPlayerListener(exoPlayerListener);
        // The buffered ranges are collected anew as the playback state and time move, not only
        // when a period asks to continue loading.
        r.c.j(scope, null, 0, new buffering.BufferRangesRefresher(this), 3);
    }

    @Override
    public final void onPlaylistsChanged(List formats) {
        // Only stored; the new formats take effect on the next onPeriodCreated, and an empty list
        // leaves that period's track groups untouched.
        this.trackFormats = formats;
    }

    @Override
    public final void onTrackSelectionsChanged(Object periodUid, ExoTrackSelection[] exoTrackSelections) {
        TrackSelectionAction job = new TrackSelectionAction(this, exoTrackSelections, periodUid, null);
        r.c.j(scope, null, 0, job, 3);
    }

    @Override
    public final void onSourceCreated(MediaSource mediaSource) {
        app.lifecycle.ErrorCallback job = new app.lifecycle.ErrorCallback(this, null);
        r.c.j(scope, null, 0, job, 3);
    }

    @Override
    public final void dispose() {
        // Undoes the listener registration from the constructor before the scope is handed to
        // ci.c.m.
        exoPlayer.removePlayerListener(exoPlayerListener);
        ci.c.m(scope, null);
    }

    @Override
    public final void onSourceReleased(MediaSource mediaSource) {
        // The flags are set before the release job is created, so any onPeriodCreated call from
        // here on returns at once while isPeriodPending stays true.
        isSourceLoaded = true;
        isPeriodPending = true;
        isLoadingSource = false;
        app.lifecycle.ReleaseCallback job = new app.lifecycle.ReleaseCallback(this, null);
        r.c.j(scope, null, 0, job, 3);
    }

    @Override
    public final void onPeriodCreated(Object initialPeriodUid, MediaPeriod mediaPeriod) {
        // Set by onSourceReleased; while it holds, new periods get neither track selection nor a
        // warning.
        if (isPeriodPending) {
            return;
        }
        TrackGroupArray trackGroups = mediaPeriod.getTrackGroups();
        List trackFormats = this.trackFormats;
        if (!trackFormats.isEmpty()) {
            // The additional formats are put in front as one extra track group
            int length;
            // The player's groups are copied into a list so that the extra group can be combined
            // with them; for example, two formats and three existing groups give four groups.
            ArrayList groupList = new ArrayList<>(length = trackGroups.length);
            for (int i = 0; i < length; i++) {
                groupList.add(trackGroups.get(i));
            }
            Format[] formats;
            TrackGroup[] groups = (TrackGroup[]) an.q_2.u0(new TrackGroup((Format[]) Arrays.copyOf(formats = (Format[]) trackFormats.toArray(new Format[0]),
                    formats.length)), groupList).toArray(new TrackGroup[0]);
            TrackGroup[] groupsCopy = Arrays.copyOf(groups, groups.length);
            trackGroups = new TrackGroupArray(groupsCopy);
        }
        Timeline timeline = this.timeline;
        Timeline.Window window;
        if (timeline != null) {
            // With no timeline yet, window stays null, which leads to the warning below.
            window = TimelineExtensions.findWindow(timeline, this.sourceId);
        } else {
            window = null;
        }
        CombinedPeriodId periodId;
        // Looks up the playlist period of this source inside its timeline window
        l1: {
            l2: {
                if (window != null) {
                    int index = window.firstPeriodIndex;
                    // A window with one period needs no search: that period's uid is used as the
                    // playlist uid without checking it against initialPeriodUid.
                    if (index == window.lastPeriodIndex) {
                        Object playlistUid = timeline.getUidOfPeriod(index);
                        periodId = new CombinedPeriodId(new MediaUid.SourceUid(initialPeriodUid), new MediaUid.PlaylistUid(playlistUid));
                        break l1;
                    }
                    // Otherwise the window's periods are walked from firstPeriodIndex toward
                    // lastPeriodIndex, stopping at the first uid that is a Pair whose second
                    // element matches initialPeriodUid; with uids Pair(a, p1) and Pair(a, p2) and
                    // initialPeriodUid p2, the second period's uid is picked.
                    rn.g_2 periodIterator = new rn.h_2(window.firstPeriodIndex, window.lastPeriodIndex).iterator();
                    Object playlistUid;
                    do {
                        if (!periodIterator.A) {
                            break l2;
                        }
                        playlistUid = timeline.getUidOfPeriod(periodIterator.nextInt());
                    } while (!(playlistUid instanceof Pair) || !ci.c.g(((Pair) playlistUid).second, initialPeriodUid));
                    periodId = new CombinedPeriodId(new MediaUid.SourceUid(initialPeriodUid), new MediaUid.PlaylistUid(playlistUid));
                    break l1;
                }
            }
            // Reached when there is no window, or when the walk ends without a match.
            periodId = null;
        }
        if (timeline != null && periodId != null) {
            TrackSelectorResult result;
            try {
                // The MediaPeriodId is built from the playlist uid, not from the source uid
                // reported for the period.
                result = trackSelector.selectTracks(rendererCapabilities, trackGroups, new MediaSource.MediaPeriodId(periodId.playlist.uid), timeline);
            } catch (ExoPlaybackException e) {
                // A selection failure leaves onPeriodCreated as an unchecked
                // IllegalStateException, so no job is queued and no warning is sent.
                throw new IllegalStateException(e);
            }
            OnTracksChangedAction job = new OnTracksChangedAction(this, periodId, result, null);
            r.c.j(scope, null, 0, job, 3);
            return;
        }
        // A null timeline, no window for sourceId, or no matching period all end here, with a
        // General warning instead of track information.
        SourceEvent.Warning warning = new SourceEvent.Warning(SourceWarningCode.General,
                "Timing information for the source is missing. Track information might be incomplete or missing.");
        eventEmitter.emit(warning);
    }

    @Override
    public final void onSourceReset() {
        sourcejobs.OnSourceResetJob job = new sourcejobs.OnSourceResetJob(this, null);
        r.c.j(scope, null, 0, job, 3);
    }

    @Override
    public final void onSourceTimelineChanged(WrappedMediaSource source, Timeline timeline) {
    }
}
