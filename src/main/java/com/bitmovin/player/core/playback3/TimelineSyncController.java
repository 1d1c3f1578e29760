package com.bitmovin.player.core.playback3;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.data.SeekPosition;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;
import com.bitmovin.player.core.playback2.PlayheadMove;
import com.bitmovin.player.core.playback2.SeekOrigin;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.SourceStore;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.MediaTimeUtils;
import com.bitmovin.player.core.util.TimeUnitKt;
import coroutines.b0_2;
import flow.t1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import zm.h_2;

/**
 * Watches the store's playhead move on its own scope and carries it out on the engine: a seek goes
 * to the target source's window, a time shift to the position in the live window; public moves
 * emit Seek/TimeShift when they start and Seeked/TimeShifted when the move is over.
 */
public final class TimelineSyncController implements Disposable {

    public final StateStore2 store;

    public final EventEmitter2 eventEmitter;
    public final ManifestSources sourceProvider;
    public final PlaybackEngine exoPlayer;
    public final PlaybackTimeTranslator playbackTimeTranslator;
    public final b0_2 scope;
    /** The public move in progress, null when none. */
    public PlayheadMove mediaController;

    public TimelineSyncController(ScopeProvider scopeProvider, StateStore2 store, EventEmitter2 eventEmitter, ManifestSources sourceProvider, PlaybackEngine exoPlayer, PlaybackTimeTranslator playbackTimeTranslator) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(sourceProvider, "sourceProvider");
        ci.c.r(exoPlayer, "exoPlayer");
        ci.c.r(playbackTimeTranslator, "playbackTimeTranslator");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.exoPlayer = exoPlayer;
        this.playbackTimeTranslator = playbackTimeTranslator;
        this.scope = scopeProvider.createScope(null);
        t1_2 playerFlow = store.getStore().playheadMove.getFlow();
        // The subscription is tied to this.scope, so dispose() ends it; the scope must be created
        // before this line runs. (The step is the playhead branch of player.bridge.PlayerStateHandler,
        // a merged class whose other branches need classes outside the core.)
        Function2<PlayheadMove, Continuation<? super Unit>, Object> onMove = (move, continuation) -> {
            onPlayheadMove(move);
            return Unit.INSTANCE;
        };
        qg.b_2.Y(qg.b_2.d0(onMove, playerFlow), this.scope);
    }

    public final void onPlayheadMove(PlayheadMove move) {
        this.playbackTimeTranslator.reportPlaybackTime();
        if (move instanceof PlayheadMove.Seek) {
            PlayheadMove.Seek seek = (PlayheadMove.Seek) move;
            // Only public seeks are recorded and announced; every seek is still applied to the
            // player.
            if (seek.origin == SeekOrigin.Public) {
                this.mediaController = seek;
                this.eventEmitter.emit(new PlayerEvent.Seek(
                        new SeekPosition(this.sourceProvider.getSource(seek.from.sourceId), seek.from.position),
                        new SeekPosition(this.sourceProvider.getSource(seek.to.sourceId), seek.to.position)));
            }
            // A target outside every window fails here instead of seeking to a wrong index.
            h_2 indexedWindow = TimelineExtensions.findIndexedWindow(this.exoPlayer.getCurrentTimeline(), seek.to.sourceId);
            if (indexedWindow == null) {
                throw new IllegalStateException("No window index found for seek target " + seek.to);
            }
            this.exoPlayer.seekToWindow((Integer) indexedWindow.f, MediaTimeUtils.secondsToMillis(seek.to.position));
        } else if (move instanceof PlayheadMove.TimeShift) {
            PlayheadMove.TimeShift timeShift = (PlayheadMove.TimeShift) move;
            // Only public time shifts are recorded and announced; the shift itself always runs.
            if (timeShift.origin == SeekOrigin.Public) {
                this.mediaController = timeShift;
                this.eventEmitter.emit(new PlayerEvent.TimeShift(timeShift.from, timeShift.to));
            }
            SourceStore sourceStore = (SourceStore) this.store.select(this.store.getStore().activeSourceId.getValue(),
                    JvmClassMappingKt.getKotlinClass(SourceStore.class));
            LiveWindowInfo liveWindow = (LiveWindowInfo) sourceStore.windowInfo.getValue();
            // HLS takes the window start from its offset in the session, other source types from
            // the window's start time.
            double liveWindowStart = this.sourceProvider.getActiveSource().getConfig().type == SourceType.Hls
                    ? TimeUnitKt.millisToSeconds(WindowInfoKt.getWindowOffset(liveWindow))
                    : TimeUnitKt.millisToSeconds(liveWindow.windowStartTime);
            // The target is made relative to the live window start, so a target of 120 with a
            // start of 100 gives 20.
            this.exoPlayer.seekTo(MediaTimeUtils.secondsToMillis(timeShift.to - liveWindowStart));
        } else {
            // The end of a move emits Seeked or TimeShifted only for a move recorded as public
            // above.
            PlayheadMove previousMove = this.mediaController;
            if (previousMove instanceof PlayheadMove.Seek) {
                this.eventEmitter.emit(new PlayerEvent.Seeked());
            } else if (previousMove instanceof PlayheadMove.TimeShift) {
                this.eventEmitter.emit(new PlayerEvent.TimeShifted());
            }
            // Cleared so a later end without a new public move emits nothing.
            this.mediaController = null;
        }
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public void dispose() {
        ci.c.m(this.scope, null);
    }
}
