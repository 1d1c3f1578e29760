/*
 * Keeps the playback controls (local and remote volume, forward and backward buffer targets,
 * startup and restart thresholds, remote connection, background and destroyed flags) in state
 * holders and turns each PlayerAction2 into an update. dispatch picks the action's branch, checks
 * the values it can, and hands a mapper object to the executor that ExecutorHolder returns for the
 * target holder. Play and pause have no holder of their own and go through the volume holders'
 * executors. A new forward buffer level can also trigger updates of the two thresholds, which are
 * compared with getSafeForwardLevel.
 */
package com.bitmovin.player.core.state;

import checks.ParameterChecks;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.Volume;
import kotlin.NoWhenBranchMatchedException;

public final class PlaybackControlStore extends StoreBase<PlayerAction2> {

    /**
     * Built with the int constructor, whose argument is ignored.
     */
    public static final Companion Companion = new Companion(0);

    /**
     * Starts at volume 100, not muted, when mask bit 1 is set; its muted flag decides which mapper
     * a SetLocalVolume gets.
     */
    public final StateHolder<Volume> localVolume;

    /**
     * Same default as localVolume; its muted flag steers SetRemoteVolume the same way.
     */
    public final StateHolder<Volume> remoteVolume;

    /**
     * Default 50.0; getSafeForwardLevel derives its limit from this holder.
     */
    public final StateHolder<Double> forwardTargetBufferLevel;

    /**
     * Default 0.0; dispatch accepts only levels of zero or more.
     */
    public final StateHolder<Double> backwardTargetBufferLevel;

    /**
     * Default 2.5; set by SetStartupThreshold and also updated when it exceeds getSafeForwardLevel
     * after a new forward level.
     */
    public final StateHolder<Double> startupThreshold;

    /**
     * Default 5.0; follows the same rule as startupThreshold, with SetRestartThreshold.
     */
    public final StateHolder<Double> restartThreshold;

    /**
     * Starts as ConnectionState.Disconnected.
     */
    public final StateHolder<ConnectionState> remoteConnection;

    /**
     * This flag and isDestroyed both start false.
     */
    public final StateHolder<Boolean> isAppInBackground;

    /**
     * Updated through StoreLambdas.DESTROY when a Destroy action arrives.
     */
    public final StateHolder<Boolean> isDestroyed;

    /** The names callers read: connectionState is remoteConnection, volume is localVolume. */
    public final StateHolder<ConnectionState> connectionState;

    public final StateHolder<Volume> volume;

    public PlaybackControlStore() {
        // 511 is binary 111111111, so all nine mask bits are set and every holder gets its
        // default.
        this(null, 511);
    }

    // Each set bit of i selects the default holder for that slot; only the first holder can be passed in.
    public PlaybackControlStore(StateHolderImpl localVolume, int i) {
        // Passes a null source id to StoreBase.
        super(null);
        if ((i & 1) != 0) {
            localVolume = new StateHolderImpl(new Volume(100, false));
        }
        StateHolderImpl remoteVolume = (i & 2) != 0 ? new StateHolderImpl(new Volume(100, false)) : null;
        StateHolderImpl forwardTargetBufferLevel = (i & 4) != 0 ? new StateHolderImpl(Double.valueOf(50.0d)) : null;
        StateHolderImpl backwardTargetBufferLevel = (i & 8) != 0 ? new StateHolderImpl(Double.valueOf(0.0d)) : null;
        StateHolderImpl startupThreshold = (i & 16) != 0 ? new StateHolderImpl(Double.valueOf(2.5d)) : null;
        StateHolderImpl restartThreshold = (i & 32) != 0 ? new StateHolderImpl(Double.valueOf(5.0d)) : null;
        StateHolderImpl remoteConnection = (i & 64) != 0 ? new StateHolderImpl(ConnectionState.Disconnected) : null;
        StateHolderImpl isAppInBackground = (i & 128) != 0 ? new StateHolderImpl(Boolean.FALSE) : null;
        StateHolderImpl isDestroyed = (i & 256) != 0 ? new StateHolderImpl(Boolean.FALSE) : null;
        // A clear mask bit leaves that holder null (or, for localVolume, the passed-in value), so
        // these checks throw for any other slot left out: mask 510 with a given localVolume
        // passes, while mask 509 leaves remoteVolume null and fails.
        ParameterChecks.checkNotNull(localVolume, "localVolume");
        ParameterChecks.checkNotNull(remoteVolume, "remoteVolume");
        ParameterChecks.checkNotNull(forwardTargetBufferLevel, "forwardTargetBufferLevel");
        ParameterChecks.checkNotNull(backwardTargetBufferLevel, "backwardTargetBufferLevel");
        ParameterChecks.checkNotNull(startupThreshold, "startupThreshold");
        ParameterChecks.checkNotNull(restartThreshold, "restartThreshold");
        ParameterChecks.checkNotNull(remoteConnection, "remoteConnection");
        ParameterChecks.checkNotNull(isAppInBackground, "isAppInBackground");
        ParameterChecks.checkNotNull(isDestroyed, "isDestroyed");
        this.localVolume = localVolume;
        this.remoteVolume = remoteVolume;
        this.forwardTargetBufferLevel = forwardTargetBufferLevel;
        this.backwardTargetBufferLevel = backwardTargetBufferLevel;
        this.startupThreshold = startupThreshold;
        this.restartThreshold = restartThreshold;
        this.remoteConnection = remoteConnection;
        this.isAppInBackground = isAppInBackground;
        this.isDestroyed = isDestroyed;
        // The aliases are the same holder objects, so an update through either name is seen
        // through both.
        this.connectionState = remoteConnection;
        this.volume = localVolume;
    }

    /**
     * Forward target minus 0.5, never below zero: 50.0 gives 49.5, and 0.3 gives 0.0.
     */
    public final double getSafeForwardLevel() {
        double d = ((Number) this.forwardTargetBufferLevel.getValue()).doubleValue() - ((double) 0.5f);
        return d < 0.0d ? 0.0d : d;
    }

    /**
     * Routes each action to the executor of the holder it changes; a PlayerAction2 subclass not
     * listed here ends in NoWhenBranchMatchedException, and a null action is rejected first.
     */
    public final void dispatch(PlayerAction2 action) {
        ParameterChecks.checkNotNull(action, "action");
        if (action instanceof PlayerAction2.SetLocalVolume) {
            PlayerAction2.SetLocalVolume setLocalVolume = (PlayerAction2.SetLocalVolume) action;
            // Unmuting case: a muted current volume with a new level above zero gets ConfigMapper,
            // e.g. muted with 30; muted with 0, or any level while not muted, gets
            // ConfigUpdateMapper. The level is not range-checked here.
            if (((Volume) this.localVolume.getValue()).muted && setLocalVolume.volume > 0) {
                ExecutorHolder.getExecutor(this.localVolume).dispatch(new ConfigMapper(setLocalVolume));
                return;
            } else {
                ExecutorHolder.getExecutor(this.localVolume).dispatch(new ConfigUpdateMapper(setLocalVolume));
                return;
            }
        }
        if (action instanceof PlayerAction2.SetRemoteVolume) {
            PlayerAction2.SetRemoteVolume setRemoteVolume = (PlayerAction2.SetRemoteVolume) action;
            // Same choice as for local volume, read from the remote holder's muted flag.
            if (((Volume) this.remoteVolume.getValue()).muted && setRemoteVolume.volume > 0) {
                ExecutorHolder.getExecutor(this.remoteVolume).dispatch(new ClampPercentLambda(setRemoteVolume));
                return;
            } else {
                ExecutorHolder.getExecutor(this.remoteVolume).dispatch(new ClampPercentCopyLambda(setRemoteVolume));
                return;
            }
        }
        // Local play and pause go through localVolume's executor, and the remote ones through
        // remoteVolume's.
        if (action instanceof PlayerAction2.LocalPlay) {
            ExecutorHolder.getExecutor(this.localVolume).dispatch(StoreLambdas.LOCAL_PLAY);
            return;
        }
        if (action instanceof PlayerAction2.RemotePlay) {
            ExecutorHolder.getExecutor(this.remoteVolume).dispatch(StoreLambdas.REMOTE_PLAY);
            return;
        }
        if (action instanceof PlayerAction2.LocalPause) {
            ExecutorHolder.getExecutor(this.localVolume).dispatch(StoreLambdas.LOCAL_PAUSE);
            return;
        }
        if (action instanceof PlayerAction2.RemotePause) {
            ExecutorHolder.getExecutor(this.remoteVolume).dispatch(StoreLambdas.REMOTE_PAUSE);
            return;
        }
        if (action instanceof PlayerAction2.SetForwardTargetBufferLevel) {
            PlayerAction2.SetForwardTargetBufferLevel setForwardTargetBufferLevel = (PlayerAction2.SetForwardTargetBufferLevel) action;
            // Zero, negative and NaN levels fail this test, and the action is dropped with no
            // effect.
            if (setForwardTargetBufferLevel.level > 0.0d) {
                ExecutorHolder.getExecutor(this.forwardTargetBufferLevel).dispatch(new ProgressValueMapper(setForwardTargetBufferLevel));
                // Both checks read the holders after the new level was handed over and run
                // independently, so both thresholds can be updated. With thresholds 2.5 and 5.0
                // and a forward holder reading 4.0, the safe level is 3.5; only the restart
                // threshold exceeds it and gets a DurationStateMapper.
                if (((Number) this.startupThreshold.getValue()).doubleValue() > getSafeForwardLevel()) {
                    ExecutorHolder.getExecutor(this.startupThreshold).dispatch(new VolumeStateMapper(this));
                }
                if (((Number) this.restartThreshold.getValue()).doubleValue() > getSafeForwardLevel()) {
                    ExecutorHolder.getExecutor(this.restartThreshold).dispatch(new DurationStateMapper(this));
                    return;
                }
                return;
            }
            return;
        }
        if (action instanceof PlayerAction2.SetStartupThreshold) {
            // Threshold setters are dispatched without any check, and the store itself is passed
            // to the mapper.
            ExecutorHolder.getExecutor(this.startupThreshold).dispatch(new DurationMapLambda((PlayerAction2.SetStartupThreshold) action, this));
            return;
        }
        if (action instanceof PlayerAction2.SetRestartThreshold) {
            ExecutorHolder.getExecutor(this.restartThreshold).dispatch(new PositionMapLambda((PlayerAction2.SetRestartThreshold) action, this));
            return;
        }
        if (action instanceof PlayerAction2.SetBackwardTargetBufferLevel) {
            PlayerAction2.SetBackwardTargetBufferLevel setBackwardTargetBufferLevel = (PlayerAction2.SetBackwardTargetBufferLevel) action;
            // Unlike the forward level, zero is accepted here; negatives and NaN are dropped.
            if (setBackwardTargetBufferLevel.level >= 0.0d) {
                ExecutorHolder.getExecutor(this.backwardTargetBufferLevel).dispatch(new NumberValueMapper(setBackwardTargetBufferLevel));
                return;
            }
            return;
        }
        if (action instanceof PlayerAction2.SetAppInBackground) {
            ExecutorHolder.getExecutor(this.isAppInBackground).dispatch(new BooleanValueMapper((PlayerAction2.SetAppInBackground) action));
            return;
        }
        if (action instanceof PlayerAction2.SetRemoteConnection) {
            ExecutorHolder.getExecutor(this.remoteConnection).dispatch(new ErrorValueMapper((PlayerAction2.SetRemoteConnection) action));
        } else {
            // Destroy is the only action left, so anything else throws.
            if (!(action instanceof PlayerAction2.Destroy)) {
                throw new NoWhenBranchMatchedException();
            }
            ExecutorHolder.getExecutor(this.isDestroyed).dispatch(StoreLambdas.DESTROY);
        }
    }

    /**
     * Holds no state; its int constructor ignores the marker and calls the private one.
     */
    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
