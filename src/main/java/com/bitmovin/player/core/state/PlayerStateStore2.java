package com.bitmovin.player.core.state;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlaybackSuppressionReason;
import com.bitmovin.player.core.playback2.PlayheadMove;

import java.util.List;

/**
 * Holds the player state slices. The player, source and queue holders are injected. The other
 * holders are created here.
 */
public final class PlayerStateStore2 extends StoreBase<PlayerAction> {
    public final StateHolder<PlaybackSuppressionReason> activeSourceState;
    public final StateHolder<PlaybackState> playbackState;
    public final StateHolder<Double> playbackTimeState;
    public final StateHolder<List<String>> playerState;
    public final StateHolder<PlayheadMove> playheadModeState;
    public final StateHolder<Boolean> queueState;
    public final StateHolder<String> sourceState;
    public final StateHolder<VideoQuality> videoQualityState;

    // The names the store's reducers and the callers use for the holders above: the source ids of
    // the playlist (playerState), the active source id (sourceState, the first id at the start),
    // the playback suppression reason (activeSourceState), the playhead move, the playback time,
    // the playing video quality and whether loading is allowed (queueState: the initial value
    // is the preload setting; PlayerAction.Reset sets it once playback is active).
    public final StateHolder<List<String>> sourceIds;
    public final StateHolder<String> currentId;
    public final StateHolder<String> activeSourceId;
    public final StateHolder<PlaybackSuppressionReason> loadState;
    public final StateHolder<PlayheadMove> playheadMode;
    public final StateHolder<PlayheadMove> playheadMove;
    public final StateHolder<Double> playbackTime;
    public final StateHolder<Double> currentTime;
    public final StateHolder<VideoQuality> videoQuality;
    public final StateHolder<Boolean> reset;
    public final StateHolder<Boolean> loadingAllowed;

    public PlayerStateStore2(StateHolderImpl stateHolderImpl, StateHolderImpl stateHolderImpl2, StateHolderImpl stateHolderImpl3) {
        super(null);
        // The defaults are an Initial playback state, no suppression reason, the Companion
        // (no move) playhead move, no video quality and a playback time of 0.0.
        StateHolderImpl stateHolderImpl4 = new StateHolderImpl(PlaybackState.Initial);
        StateHolderImpl stateHolderImpl5 = new StateHolderImpl(null);
        StateHolderImpl stateHolderImpl6 = new StateHolderImpl(PlayheadMove.Companion.instance);
        StateHolderImpl stateHolderImpl7 = new StateHolderImpl(null);
        StateHolderImpl stateHolderImpl8 = new StateHolderImpl(Double.valueOf(0.0d));
        this.playerState = stateHolderImpl;
        this.sourceState = stateHolderImpl2;
        this.playbackState = stateHolderImpl4;
        this.activeSourceState = stateHolderImpl5;
        this.playheadModeState = stateHolderImpl6;
        this.queueState = stateHolderImpl3;
        this.videoQualityState = stateHolderImpl7;
        this.playbackTimeState = stateHolderImpl8;
        this.sourceIds = this.playerState;
        this.currentId = this.sourceState;
        this.activeSourceId = this.sourceState;
        this.loadState = this.activeSourceState;
        this.playheadMode = this.playheadModeState;
        this.playheadMove = this.playheadModeState;
        this.playbackTime = this.playbackTimeState;
        this.currentTime = this.playbackTimeState;
        this.videoQuality = this.videoQualityState;
        this.reset = this.queueState;
        this.loadingAllowed = this.queueState;
    }
}
