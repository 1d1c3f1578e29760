/*
 * Defines the player-level store actions as immutable value classes: adding, removing and
 * activating source ids, suppressing playback, setting time, video quality and playhead move,
 * updating playback state, and a payload-free Reset. Each value class bases equals, hashCode and
 * toString on its fields, so two actions with equal payloads compare equal and hash alike. Of
 * these classes only SetPlaybackSuppressed replaces getCompanionActions, pairing itself with an
 * UpdatePlayback to Paused. The constants and factory methods at the end hand out PlayerAction2
 * actions, so callers reach both action families through this one class.
 */
package com.bitmovin.player.core.state;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.playback2.PlaybackState;
import com.bitmovin.player.core.playback2.PlaybackSuppressionReason;
import com.bitmovin.player.core.playback2.PlayheadMove;

import java.util.List;

public abstract class PlayerAction extends ActionBase {

    /**
     * Carries a source id to insert into the source-id list, with an optional position.
     */
    public static final class AddSourceId extends PlayerAction {
        public final String sourceId;
        /** Where the id goes in the list; null appends it. */
        public final Integer index;

        /**
         * sourceId should be non-null: hashCode calls sourceId.hashCode() without a null check,
         * while index may be null.
         */
        public AddSourceId(String sourceId, Integer index) {
            super(0);
            this.sourceId = sourceId;
            this.index = index;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddSourceId)) {
                return false;
            }
            AddSourceId other = (AddSourceId) obj;
            if (!ci.c.g(this.sourceId, other.sourceId)) {
                return false;
            }
            if (!ci.c.g(this.index, other.index)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Computes 31 * hash(sourceId) + hash(index), with 0 for a null index; for index 2
            // this adds Integer's hash, 2, to 31 times the id's hash.
            return (this.sourceId.hashCode() * 31) + (this.index == null ? 0 : this.index.hashCode());
        }

        @Override
        public final String toString() {
            return "AddSourceId(sourceId=" + this.sourceId + ", index=" + this.index + ')';
        }
    }

    /**
     * Names the source id to drop; equals and hashCode depend only on that id.
     */
    public static final class RemoveSourceId extends PlayerAction {
        public final String sourceId;

        public RemoveSourceId(String str) {
            super(0);
            this.sourceId = str;
        }

        @Override
        public final String toString() {
            return "RemoveSourceId(sourceId=" + this.sourceId + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RemoveSourceId)) {
                return false;
            }
            if (!ci.c.g(this.sourceId, ((RemoveSourceId) obj).sourceId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sourceId.hashCode();
        }
    }

    /**
     * Has no payload, so one shared INSTANCE is used and the private constructor stops other
     * copies; it keeps Object's identity equality.
     */
    public static final class Reset extends PlayerAction {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(0);
        }
    }

    /**
     * Names the source id to make active; equality and hash use only that id.
     */
    public static final class SetActiveSourceId extends PlayerAction {
        public final String sourceId;

        public SetActiveSourceId(String str) {
            super(0);
            this.sourceId = str;
        }

        @Override
        public final String toString() {
            return "SetActiveSourceId(sourceId=" + this.sourceId + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetActiveSourceId)) {
                return false;
            }
            if (!ci.c.g(this.sourceId, ((SetActiveSourceId) obj).sourceId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.sourceId.hashCode();
        }
    }

    /**
     * Suppresses playback for a reason and overrides the inherited default so the action carries
     * an UpdatePlayback(Paused) companion.
     */
    public static final class SetPlaybackSuppressed extends PlayerAction {
        public final List companionActions;
        public final PlaybackSuppressionReason reason;

        public SetPlaybackSuppressed(PlaybackSuppressionReason playerEventHolder) {
            super(0);
            // Each instance builds its own companion list, and that list takes part in equals,
            // hashCode and toString along with reason.
            List list = ci.c.I(new UpdatePlayback(PlaybackState.Paused));
            this.reason = playerEventHolder;
            this.companionActions = list;
        }

        @Override
        public final List getCompanionActions() {
            return this.companionActions;
        }

        @Override
        public final String toString() {
            return "SetPlaybackSuppressed(reason=" + this.reason + ", companionActions=" + this.companionActions + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetPlaybackSuppressed)) {
                return false;
            }
            SetPlaybackSuppressed setPlaybackSuppressed = (SetPlaybackSuppressed) obj;
            // reason is compared by identity with !=, not with equals, before the companion lists
            // are compared.
            if (this.reason != setPlaybackSuppressed.reason) {
                return false;
            }
            if (!ci.c.g(this.companionActions, setPlaybackSuppressed.companionActions)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same scheme as the other classes: 31 * hash(reason) + hash(companionActions).
            int reasonHash = this.reason.hashCode() * 31;
            return this.companionActions.hashCode() + reasonHash;
        }
    }

    /**
     * Carries a playback time as a double.
     */
    public static final class SetPlaybackTime extends PlayerAction {
        public final double playbackTime;

        public SetPlaybackTime(double d) {
            super(0);
            this.playbackTime = d;
        }

        @Override
        public final String toString() {
            return "SetPlaybackTime(playbackTime=" + this.playbackTime + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetPlaybackTime)) {
                return false;
            }
            // Double.compare instead of == makes NaN equal to itself and 0.0 differ from -0.0, as
            // Double.equals does, so equals stays consistent with the bit-based hashCode.
            return Double.compare(this.playbackTime, ((SetPlaybackTime) obj).playbackTime) == 0;
        }

        @Override
        public final int hashCode() {
            long doubleToLongBits = Double.doubleToLongBits(this.playbackTime);
            // Folds the 64 IEEE bits into 32 by XOR of the high and low halves, the
            // Double.hashCode formula; 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000.
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }
    }

    /**
     * Carries the video quality to record as playing.
     */
    public static final class SetPlaybackVideoQuality extends PlayerAction {
        public final VideoQuality quality;

        public SetPlaybackVideoQuality(VideoQuality videoQuality) {
            super(0);
            this.quality = videoQuality;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetPlaybackVideoQuality)) {
                return false;
            }
            if (!ci.c.g(this.quality, ((SetPlaybackVideoQuality) obj).quality)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // quality must be non-null, since hashCode dereferences it; SetPlayheadMode and
            // UpdatePlayback do the same with their single fields.
            return this.quality.hashCode();
        }

        @Override
        public final String toString() {
            return "SetPlaybackVideoQuality(quality=" + this.quality + ')';
        }
    }

    /**
     * Carries a PlayheadMove in the field named playheadMode; equality and hash use only that
     * value.
     */
    public static final class SetPlayheadMode extends PlayerAction {
        public final PlayheadMove playheadMode;

        public SetPlayheadMode(PlayheadMove playheadMove) {
            super(0);
            this.playheadMode = playheadMove;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetPlayheadMode)) {
                return false;
            }
            if (!ci.c.g(this.playheadMode, ((SetPlayheadMode) obj).playheadMode)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.playheadMode.hashCode();
        }

        @Override
        public final String toString() {
            return "SetPlayheadMode(playheadMode=" + this.playheadMode + ')';
        }
    }

    /**
     * Carries the new PlaybackState for the store.
     */
    public static final class UpdatePlayback extends PlayerAction {
        public final PlaybackState playback;

        public UpdatePlayback(PlaybackState playbackState) {
            super(0);
            this.playback = playbackState;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdatePlayback)) {
                return false;
            }
            // The states are compared by identity, not with equals.
            if (this.playback != ((UpdatePlayback) obj).playback) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.playback.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdatePlayback(playback=" + this.playback + ')';
        }
    }

    // The playback control actions live in PlayerAction2; these are the names under which the
    // player reaches them through PlayerAction. LocalPlay/RemotePlay mute and LocalPause/RemotePause
    // unmute (see StoreLambdas).
    public static final PlayerAction2 LocalMute = PlayerAction2.LocalPlay.INSTANCE;
    public static final PlayerAction2 RemoteMute = PlayerAction2.RemotePlay.INSTANCE;
    public static final PlayerAction2 LocalUnmute = PlayerAction2.LocalPause.INSTANCE;
    public static final PlayerAction2 RemoteUnmute = PlayerAction2.RemotePause.INSTANCE;
    public static final PlayerAction2 Destroy = PlayerAction2.Destroy.INSTANCE;

    /**
     * These build a new PlayerAction2 on each call, since they carry a payload and cannot be
     * shared like the singleton constants above.
     */
    public static PlayerAction2.SetLocalVolume SetLocalVolume(int volume) {
        return new PlayerAction2.SetLocalVolume(volume);
    }

    public static PlayerAction2.SetRemoteVolume SetRemoteVolume(int volume) {
        return new PlayerAction2.SetRemoteVolume(volume);
    }

    public static PlayerAction2.SetAppInBackground SetAppInBackground(boolean isAppInBackground) {
        return new PlayerAction2.SetAppInBackground(isAppInBackground);
    }

    /**
     * Reachable only through PlayerAction(int), so every subclass ends in ActionBase(0) and then
     * ActionBase's private constructor.
     */
    private PlayerAction() {
        super(0);
    }

    /**
     * The int is ignored; every subclass passes 0.
     */
    public PlayerAction(int i) {
        this();
    }
}
