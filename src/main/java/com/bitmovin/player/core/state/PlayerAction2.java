/*
 * Defines the actions PlaybackControlStore.dispatch accepts, one nested class per kind. Play,
 * pause and Destroy carry no data, and each has a single INSTANCE behind a private constructor.
 * The rest hold one value, fixed at construction, and define equals and hashCode over that value,
 * so two actions with the same value are equal and hash alike. Every constructor reaches
 * ActionBase through the private constructor, which passes 0.
 */
package com.bitmovin.player.core.state;

import androidx.core.app.g_2;
import com.bitmovin.player.core.connection.ConnectionState;
import text.StringBuilderUtils;

public abstract class PlayerAction2 extends ActionBase {

    /**
     * The marker is ignored; subclasses call this with 0 to reach the private constructor.
     */
    public PlayerAction2(int marker) {
        this();
    }

    private PlayerAction2() {
        super(0);
    }

    /**
     * Sent to localVolume's executor as StoreLambdas.LOCAL_PLAY, with no check first.
     */
    public static final class LocalPlay extends PlayerAction2 {

        public static final LocalPlay INSTANCE = new LocalPlay();

        private LocalPlay() {
            super(0);
        }

    }

    /**
     * Handled like LocalPlay, with StoreLambdas.LOCAL_PAUSE.
     */
    public static final class LocalPause extends PlayerAction2 {

        public static final LocalPause INSTANCE = new LocalPause();

        private LocalPause() {
            super(0);
        }

    }

    /**
     * The remote play and pause go through remoteVolume's executor instead.
     */
    public static final class RemotePlay extends PlayerAction2 {

        public static final RemotePlay INSTANCE = new RemotePlay();

        private RemotePlay() {
            super(0);
        }

    }

    public static final class RemotePause extends PlayerAction2 {

        public static final RemotePause INSTANCE = new RemotePause();

        private RemotePause() {
            super(0);
        }

    }

    /**
     * The level is not checked here; dispatch chooses ConfigMapper when the current local volume
     * is muted and this volume is above zero, and ConfigUpdateMapper otherwise.
     */
    public static final class SetLocalVolume extends PlayerAction2 {

        public final int volume;

        public SetLocalVolume(int volume) {
            super(0);
            this.volume = volume;
        }

        @Override
        public final String toString() {
            return g_2.m(new StringBuilder("SetLocalVolume(volume="), volume, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetLocalVolume)) {
                return false;
            }
            SetLocalVolume other = (SetLocalVolume) o;
            // Equality rests on the int alone, and hashCode returns it unchanged, so two
            // SetLocalVolume(40) are equal and share hash 40.
            return volume == other.volume;
        }

        @Override
        public final int hashCode() {
            return volume;
        }

    }

    /**
     * Works like SetLocalVolume, but dispatch reads remoteVolume's muted flag and picks between
     * ClampPercentLambda and ClampPercentCopyLambda.
     */
    public static final class SetRemoteVolume extends PlayerAction2 {

        public final int volume;

        public SetRemoteVolume(int volume) {
            super(0);
            this.volume = volume;
        }

        @Override
        public final String toString() {
            return g_2.m(new StringBuilder("SetRemoteVolume(volume="), volume, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetRemoteVolume)) {
                return false;
            }
            SetRemoteVolume other = (SetRemoteVolume) o;
            return volume == other.volume;
        }

        @Override
        public final int hashCode() {
            return volume;
        }

    }

    /**
     * dispatch hands its value to remoteConnection's executor through ErrorValueMapper.
     */
    public static final class SetRemoteConnection extends PlayerAction2 {

        public final ConnectionState remoteConnection;

        public SetRemoteConnection(ConnectionState remoteConnection) {
            super(0);
            this.remoteConnection = remoteConnection;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetRemoteConnection)) {
                return false;
            }
            SetRemoteConnection other = (SetRemoteConnection) o;
            // Compared with ==, so two actions are equal only when they hold the same
            // ConnectionState reference.
            return remoteConnection == other.remoteConnection;
        }

        @Override
        public final int hashCode() {
            return remoteConnection.hashCode();
        }

        @Override
        public final String toString() {
            return "SetRemoteConnection(remoteConnection=" + remoteConnection + ")";
        }

    }

    /**
     * dispatch passes it on unchecked, together with the store, to DurationMapLambda.
     */
    public static final class SetStartupThreshold extends PlayerAction2 {

        public final double threshold;

        public SetStartupThreshold(double threshold) {
            super(0);
            this.threshold = threshold;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendDouble(new StringBuilder("SetStartupThreshold(threshold="), threshold, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetStartupThreshold)) {
                return false;
            }
            SetStartupThreshold other = (SetStartupThreshold) o;
            // Double.compare, not ==, so NaN equals NaN and 0.0 differs from -0.0, in step with
            // the bit pattern hashCode uses.
            return Double.compare(threshold, other.threshold) == 0;
        }

        @Override
        public final int hashCode() {
            // Folds the 64 bits into 32 by XOR of the high half onto the low half, as
            // Double.hashCode does; 1.0 has bits 0x3FF0000000000000 and hashes to 0x3FF00000.
            long doubleToLongBits = Double.doubleToLongBits(threshold);
            return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        }

    }

    /**
     * Handled like SetStartupThreshold, but through PositionMapLambda on restartThreshold.
     */
    public static final class SetRestartThreshold extends PlayerAction2 {

        public final double threshold;

        public SetRestartThreshold(double threshold) {
            super(0);
            this.threshold = threshold;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendDouble(new StringBuilder("SetRestartThreshold(threshold="), threshold, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetRestartThreshold)) {
                return false;
            }
            SetRestartThreshold other = (SetRestartThreshold) o;
            return Double.compare(threshold, other.threshold) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(threshold);
            return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        }

    }

    /**
     * dispatch applies it only when the level is above zero, and may then update both thresholds.
     */
    public static final class SetForwardTargetBufferLevel extends PlayerAction2 {

        public final double level;

        public SetForwardTargetBufferLevel(double level) {
            super(0);
            this.level = level;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendDouble(new StringBuilder("SetForwardTargetBufferLevel(level="), level, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetForwardTargetBufferLevel)) {
                return false;
            }
            SetForwardTargetBufferLevel other = (SetForwardTargetBufferLevel) o;
            return Double.compare(level, other.level) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(level);
            return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        }

    }

    /**
     * dispatch applies it when the level is zero or more.
     */
    public static final class SetBackwardTargetBufferLevel extends PlayerAction2 {

        public final double level;

        public SetBackwardTargetBufferLevel(double level) {
            super(0);
            this.level = level;
        }

        @Override
        public final String toString() {
            return StringBuilderUtils.appendDouble(new StringBuilder("SetBackwardTargetBufferLevel(level="), level, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetBackwardTargetBufferLevel)) {
                return false;
            }
            SetBackwardTargetBufferLevel other = (SetBackwardTargetBufferLevel) o;
            return Double.compare(level, other.level) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(level);
            return (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        }

    }

    /**
     * Carries the new flag to isAppInBackground's executor through BooleanValueMapper.
     */
    public static final class SetAppInBackground extends PlayerAction2 {

        public final boolean isAppInBackground;

        public SetAppInBackground(boolean isAppInBackground) {
            super(0);
            this.isAppInBackground = isAppInBackground;
        }

        @Override
        public final String toString() {
            return g_2.r(new StringBuilder("SetAppInBackground(isAppInBackground="), isAppInBackground, ')');
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SetAppInBackground)) {
                return false;
            }
            SetAppInBackground other = (SetAppInBackground) o;
            return isAppInBackground == other.isAppInBackground;
        }

        @Override
        public final int hashCode() {
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            return isAppInBackground ? 1231 : 1237;
        }

    }

    /**
     * The last branch dispatch tests; it hands StoreLambdas.DESTROY to isDestroyed's executor.
     */
    public static final class Destroy extends PlayerAction2 {

        public static final Destroy INSTANCE = new Destroy();

        private Destroy() {
            super(0);
        }

    }

}
