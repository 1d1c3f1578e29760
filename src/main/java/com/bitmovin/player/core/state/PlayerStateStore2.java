package com.bitmovin.player.core.state;

import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlayheadMove;

/**
 * Holds the player state slices. The player, source and queue holders are injected. The other
 * holders are created here.
 */
public final class PlayerStateStore2 extends StoreBase<PlayerAction> {
    public final StateHolder activeSourceState;
    public final StateHolder playbackState;
    public final StateHolder playbackTimeState;
    public final StateHolder playerState;
    public final StateHolder playheadModeState;
    public final StateHolder queueState;
    public final StateHolder sourceState;
    public final StateHolder videoQualityState;

    public PlayerStateStore2(StateHolderImpl stateHolderImpl, StateHolderImpl stateHolderImpl2, StateHolderImpl stateHolderImpl3) {
        super(null);
        // The defaults are an Initial playback state, no active source, the Default playhead move,
        // no video quality and a playback time of 0.0.
        StateHolderImpl stateHolderImpl4 = new StateHolderImpl(PlaybackState.Initial);
        StateHolderImpl stateHolderImpl5 = new StateHolderImpl(null);
        StateHolderImpl stateHolderImpl6 = new StateHolderImpl(PlayheadMove.Default.INSTANCE);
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
    }
}
