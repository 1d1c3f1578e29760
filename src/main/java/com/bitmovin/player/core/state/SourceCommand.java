/*
 * Defines the commands that each carry one change to the state of a single media source, keyed by
 * that source's id. The changes cover denied, selected, preferred, remote and side-loaded tracks,
 * audio and video qualities, buffered ranges, loading state, duration, window information, the
 * active period, and per-period lists of what is available. Each nested class is a final value
 * type. Its equals, hashCode and toString are built from its id and payload, so two commands built
 * from equal arguments compare equal and hash alike. Each subclass passes the id to the abstract
 * base and also keeps its own copy, which its getSourceId override returns.
 */
package com.bitmovin.player.core.state;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.buffer.BufferTimeRange;
import com.bitmovin.player.core.playback3.WindowInfo;
import com.bitmovin.player.core.source2.CombinedPeriodId;
import com.bitmovin.player.core.source2.MediaUid;

import java.util.List;
import java.util.Map;

/**
 * Common supertype for every per-source command, so code can read the source id without knowing
 * which concrete command it holds. Every subclass in this file is final, and each overrides
 * getSourceId, equals, hashCode and toString. That keeps equality exact: an instance of one
 * command type never equals an instance of another, even with the same id and an equal payload.
 */
public abstract class SourceCommand extends ActionBase {

    /**
     * Each subclass declares its own public sourceId field with the same name, which hides this
     * one. Reading the field through a SourceCommand reference gets this field. Reading it through
     * the concrete type gets the subclass field. Both are assigned from the same constructor
     * argument, so they hold the same reference.
     */
    public final String sourceId;

    /**
     * Runs first in every subclass constructor, so the base field is set before the subclass calls
     * ci.c.r and assigns its own fields. The value passed to ActionBase is the same fixed 0 for
     * every source command.
     */
    public SourceCommand(String sourceId) {
        super(0);
        this.sourceId = sourceId;
    }

    /**
     * Every nested command overrides this to return its own hidden field, so this body only runs
     * for a subclass that does not override it.
     */
    public String getSourceId() {
        return this.sourceId;
    }

    /** Leaves one subtitle track of a source out of its track list. */
    public static final class DenylistSubtitleTrack extends SourceCommand {

        /**
         * Hides the base sourceId, as in every nested command here. Both fields receive the same
         * constructor argument.
         */
        public final String sourceId;

        public final SubtitleTrack subtitleTrack;

        /**
         * The order of steps is the base constructor, then ci.c.r on the id, then the field
         * assignments. The subtitle track goes through no such call here, so only the id is handed
         * to ci.c.r before storing.
         */
        public DenylistSubtitleTrack(String sourceId, SubtitleTrack subtitleTrack) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.subtitleTrack = subtitleTrack;
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }

        /**
         * Returns true at once for the same instance. Otherwise it needs the other object to be
         * this exact final type, then compares the id through getSourceId and then the track, both
         * through ci.c.g, stopping at the first mismatch.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof DenylistSubtitleTrack)) {
                return false;
            }
            DenylistSubtitleTrack denylistSubtitleTrack = (DenylistSubtitleTrack) other;
            // Uses getSourceId rather than the field, so the comparison reads the subclass copy of
            // the id on both sides.
            if (!ci.c.g(getSourceId(), denylistSubtitleTrack.getSourceId())) {
                return false;
            }
            if (!ci.c.g(this.subtitleTrack, denylistSubtitleTrack.subtitleTrack)) {
                return false;
            }
            return true;
        }

        /**
         * Standard 31-multiplier combination of the two fields. With sourceId "a", whose String
         * hash is 97, the result is 97 * 31 = 3007 plus the track's hash, wrapping on int overflow
         * as Java arithmetic does.
         */
        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.subtitleTrack.hashCode();
        }

        /**
         * Prints the simple class name and each field by name. A null payload field appears as the
         * text null through string concatenation.
         */
        @Override
        public final String toString() {
            return "DenylistSubtitleTrack(sourceId=" + getSourceId() + ", subtitleTrack=" + this.subtitleTrack + ")";
        }
    }

    /**
     * Names which period of the source is active, identified by a MediaUid. The period may be
     * null, which hashCode allows for.
     */
    public static final class SetActivePeriodId extends SourceCommand {

        public final String sourceId;

        public final MediaUid periodUid;

        /**
         * The constructor parameter is called mediaUid but is stored as periodUid. The id is
         * passed first here, unlike the quality commands below that take the payload first.
         */
        public SetActivePeriodId(String sourceId, MediaUid mediaUid) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.periodUid = mediaUid;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetActivePeriodId)) {
                return false;
            }
            SetActivePeriodId setActivePeriodId = (SetActivePeriodId) other;
            return ci.c.g(getSourceId(), setActivePeriodId.getSourceId()) && ci.c.g(this.periodUid, setActivePeriodId.periodUid);
        }

        @Override
        public final int hashCode() {
            // A null periodUid contributes 0, so the hash then equals sourceId.hashCode() * 31.
            // For sourceId "a" that is 3007.
            int hashCode = getSourceId().hashCode() * 31;
            MediaUid mediaUid = this.periodUid;
            return hashCode + (mediaUid == null ? 0 : mediaUid.hashCode());
        }

        @Override
        public final String toString() {
            return "SetActivePeriodId(sourceId=" + getSourceId() + ", periodUid=" + this.periodUid + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the audio quality being downloaded for a source, as distinct from the preferred
     * quality in SetPreferredAudioQuality. These are separate final types, so a download-quality
     * command never equals a preferred-quality command even with the same quality and id.
     */
    public static final class SetAudioDownloadQuality extends SourceCommand {

        public final String sourceId;

        public final AudioQuality downloadQuality;

        /**
         * Takes the quality before the id. Because the two parameter types differ, passing them in
         * the other order fails to compile rather than silently swapping the values.
         */
        public SetAudioDownloadQuality(AudioQuality audioQuality, String sourceId) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.downloadQuality = audioQuality;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetAudioDownloadQuality)) {
                return false;
            }
            SetAudioDownloadQuality setAudioDownloadQuality = (SetAudioDownloadQuality) other;
            return ci.c.g(getSourceId(), setAudioDownloadQuality.getSourceId()) && ci.c.g(this.downloadQuality, setAudioDownloadQuality.downloadQuality);
        }

        @Override
        public final int hashCode() {
            // A null downloadQuality adds 0, so a command with no quality still hashes without
            // throwing.
            int hashCode = getSourceId().hashCode() * 31;
            AudioQuality audioQuality = this.downloadQuality;
            return hashCode + (audioQuality == null ? 0 : audioQuality.hashCode());
        }

        @Override
        public final String toString() {
            return "SetAudioDownloadQuality(sourceId=" + getSourceId() + ", downloadQuality=" + this.downloadQuality + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Reports the buffered audio time range for a source. Its video counterpart below has an
     * identical shape, but the two types never compare equal to each other.
     */
    public static final class SetBufferedAudioRange extends SourceCommand {

        public final String sourceId;

        public final BufferTimeRange bufferedRange;

        /**
         * Both the id and the range go through ci.c.r before assignment, unlike most commands
         * here, where only the id does.
         */
        public SetBufferedAudioRange(String sourceId, BufferTimeRange bufferedRange) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            ci.c.r(bufferedRange, "bufferedRange");
            this.sourceId = sourceId;
            this.bufferedRange = bufferedRange;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetBufferedAudioRange)) {
                return false;
            }
            SetBufferedAudioRange setBufferedAudioRange = (SetBufferedAudioRange) other;
            return ci.c.g(getSourceId(), setBufferedAudioRange.getSourceId()) && ci.c.g(this.bufferedRange, setBufferedAudioRange.bufferedRange);
        }

        @Override
        public final int hashCode() {
            // Adds the range's hash with no null branch, matching the constructor that passes
            // bufferedRange to ci.c.r first.
            return (getSourceId().hashCode() * 31) + this.bufferedRange.hashCode();
        }

        @Override
        public final String toString() {
            return "SetBufferedAudioRange(sourceId=" + getSourceId() + ", bufferedRange=" + this.bufferedRange + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Same fields and logic as SetBufferedAudioRange. Only the class differs, and that alone
     * decides which buffer a handler should treat the range as belonging to. The instanceof check
     * in equals keeps the two apart.
     */
    public static final class SetBufferedVideoRange extends SourceCommand {

        public final String sourceId;

        public final BufferTimeRange bufferedRange;

        public SetBufferedVideoRange(String sourceId, BufferTimeRange bufferedRange) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            ci.c.r(bufferedRange, "bufferedRange");
            this.sourceId = sourceId;
            this.bufferedRange = bufferedRange;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetBufferedVideoRange)) {
                return false;
            }
            SetBufferedVideoRange setBufferedVideoRange = (SetBufferedVideoRange) other;
            return ci.c.g(getSourceId(), setBufferedVideoRange.getSourceId()) && ci.c.g(this.bufferedRange, setBufferedVideoRange.bufferedRange);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.bufferedRange.hashCode();
        }

        @Override
        public final String toString() {
            return "SetBufferedVideoRange(sourceId=" + getSourceId() + ", bufferedRange=" + this.bufferedRange + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Moves a source to a given LoadingState.
     */
    public static final class SetLoadingState extends SourceCommand {

        public final String sourceId;

        public final LoadingState loadingState;

        public SetLoadingState(String sourceId, LoadingState loadingState) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.loadingState = loadingState;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetLoadingState)) {
                return false;
            }
            SetLoadingState setLoadingState = (SetLoadingState) other;
            // Compares loadingState with == rather than through ci.c.g. Two commands are equal
            // only when both hold the very same LoadingState reference.
            return ci.c.g(getSourceId(), setLoadingState.getSourceId()) && this.loadingState == setLoadingState.loadingState;
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.loadingState.hashCode();
        }

        @Override
        public final String toString() {
            return "SetLoadingState(sourceId=" + getSourceId() + ", loadingState=" + this.loadingState + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the audio quality preferred for a source. Like the other quality commands, it takes
     * the quality before the id.
     */
    public static final class SetPreferredAudioQuality extends SourceCommand {

        public final String sourceId;

        public final AudioQuality quality;

        public SetPreferredAudioQuality(AudioQuality quality, String sourceId) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.quality = quality;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetPreferredAudioQuality)) {
                return false;
            }
            SetPreferredAudioQuality setPreferredAudioQuality = (SetPreferredAudioQuality) other;
            // Field order in the comparison is id first, then quality. The && stops at the first
            // mismatch, so the quality is not examined when the ids already differ.
            return ci.c.g(getSourceId(), setPreferredAudioQuality.getSourceId()) && ci.c.g(this.quality, setPreferredAudioQuality.quality);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.quality.hashCode();
        }

        @Override
        public final String toString() {
            return "SetPreferredAudioQuality(sourceId=" + getSourceId() + ", quality=" + this.quality + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the preferred audio track, by contrast with SetRemoteSelectedAudioTrack, which has
     * the same fields. Which class is used is the only thing that tells the two meanings apart.
     */
    public static final class SetPreferredAudioTrack extends SourceCommand {

        public final String sourceId;

        public final AudioTrack track;

        public SetPreferredAudioTrack(String sourceId, AudioTrack track) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.track = track;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetPreferredAudioTrack)) {
                return false;
            }
            SetPreferredAudioTrack setPreferredAudioTrack = (SetPreferredAudioTrack) other;
            return ci.c.g(getSourceId(), setPreferredAudioTrack.getSourceId()) && ci.c.g(this.track, setPreferredAudioTrack.track);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.track.hashCode();
        }

        @Override
        public final String toString() {
            return "SetPreferredAudioTrack(sourceId=" + getSourceId() + ", track=" + this.track + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Replaces the remote audio track list of a source. The constructor keeps the list reference
     * it is given, so later changes made to that list through another reference show up in this
     * command's equals, hashCode and toString.
     */
    public static final class SetRemoteAudioTracks extends SourceCommand {

        public final String sourceId;

        public final List<AudioTrack> tracks;

        public SetRemoteAudioTracks(String sourceId, List<AudioTrack> tracks) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.tracks = tracks;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetRemoteAudioTracks)) {
                return false;
            }
            SetRemoteAudioTracks setRemoteAudioTracks = (SetRemoteAudioTracks) other;
            return ci.c.g(getSourceId(), setRemoteAudioTracks.getSourceId()) && ci.c.g(this.tracks, setRemoteAudioTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // Uses List.hashCode, which by the List contract depends on element order. The same
            // tracks in a different order give a different hash.
            return (getSourceId().hashCode() * 31) + this.tracks.hashCode();
        }

        @Override
        public final String toString() {
            return "SetRemoteAudioTracks(sourceId=" + getSourceId() + ", tracks=" + this.tracks + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Duration is a boxed Double, so null can stand for the absence of a remote duration. hashCode
     * and toString both accept null.
     */
    public static final class SetRemoteDuration extends SourceCommand {

        public final String sourceId;

        public final Double duration;

        public SetRemoteDuration(String sourceId, Double duration) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetRemoteDuration)) {
                return false;
            }
            SetRemoteDuration setRemoteDuration = (SetRemoteDuration) other;
            return ci.c.g(getSourceId(), setRemoteDuration.getSourceId()) && ci.c.g(this.duration, setRemoteDuration.duration);
        }

        @Override
        public final int hashCode() {
            // A null duration adds 0, so the hash is sourceId.hashCode() * 31. With a non-null
            // value, Double.hashCode is added instead.
            int hashCode = getSourceId().hashCode() * 31;
            Double duration = this.duration;
            return hashCode + (duration == null ? 0 : duration.hashCode());
        }

        @Override
        public final String toString() {
            return "SetRemoteDuration(sourceId=" + getSourceId() + ", duration=" + this.duration + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the remote selected audio track, which may be null. Compare SetPreferredAudioTrack,
     * which has the same fields but is a different type.
     */
    public static final class SetRemoteSelectedAudioTrack extends SourceCommand {

        public final String sourceId;

        public final AudioTrack track;

        public SetRemoteSelectedAudioTrack(String sourceId, AudioTrack audioTrack) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.track = audioTrack;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetRemoteSelectedAudioTrack)) {
                return false;
            }
            SetRemoteSelectedAudioTrack setRemoteSelectedAudioTrack = (SetRemoteSelectedAudioTrack) other;
            return ci.c.g(getSourceId(), setRemoteSelectedAudioTrack.getSourceId()) && ci.c.g(this.track, setRemoteSelectedAudioTrack.track);
        }

        @Override
        public final int hashCode() {
            // A null track contributes 0 rather than throwing, keeping a command with no selected
            // track usable as a map key.
            int hashCode = getSourceId().hashCode() * 31;
            AudioTrack audioTrack = this.track;
            return hashCode + (audioTrack == null ? 0 : audioTrack.hashCode());
        }

        @Override
        public final String toString() {
            return "SetRemoteSelectedAudioTrack(sourceId=" + getSourceId() + ", track=" + this.track + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the remote selected subtitle track, which may be null. Like the quality commands, it
     * takes the payload before the id.
     */
    public static final class SetRemoteSelectedSubtitleTrack extends SourceCommand {

        public final String sourceId;

        public final SubtitleTrack subtitleTrack;

        public SetRemoteSelectedSubtitleTrack(SubtitleTrack subtitleTrack, String sourceId) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.subtitleTrack = subtitleTrack;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetRemoteSelectedSubtitleTrack)) {
                return false;
            }
            SetRemoteSelectedSubtitleTrack setRemoteSelectedSubtitleTrack = (SetRemoteSelectedSubtitleTrack) other;
            return ci.c.g(getSourceId(), setRemoteSelectedSubtitleTrack.getSourceId()) && ci.c.g(this.subtitleTrack, setRemoteSelectedSubtitleTrack.subtitleTrack);
        }

        @Override
        public final int hashCode() {
            int hashCode = getSourceId().hashCode() * 31;
            SubtitleTrack subtitleTrack = this.subtitleTrack;
            return hashCode + (subtitleTrack == null ? 0 : subtitleTrack.hashCode());
        }

        @Override
        public final String toString() {
            return "SetRemoteSelectedSubtitleTrack(sourceId=" + getSourceId() + ", subtitleTrack=" + this.subtitleTrack + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Replaces the remote subtitle track list. Only the id goes through ci.c.r in the constructor,
     * while SetSideLoadedSubtitleTracks also passes its list.
     */
    public static final class SetRemoteSubtitleTracks extends SourceCommand {

        public final String sourceId;

        public final List<SubtitleTrack> tracks;

        public SetRemoteSubtitleTracks(String sourceId, List<SubtitleTrack> tracks) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.tracks = tracks;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetRemoteSubtitleTracks)) {
                return false;
            }
            SetRemoteSubtitleTracks setRemoteSubtitleTracks = (SetRemoteSubtitleTracks) other;
            return ci.c.g(getSourceId(), setRemoteSubtitleTracks.getSourceId()) && ci.c.g(this.tracks, setRemoteSubtitleTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // Order-sensitive List hash, as in SetRemoteAudioTracks.
            return (getSourceId().hashCode() * 31) + this.tracks.hashCode();
        }

        @Override
        public final String toString() {
            return "SetRemoteSubtitleTracks(sourceId=" + getSourceId() + ", tracks=" + this.tracks + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the selected subtitle track for a source, which may be null, as hashCode and
     * toString allow. It shares its fields with SetRemoteSelectedSubtitleTrack and differs from it
     * only by type.
     */
    public static final class SetSelectedSubtitleTrack extends SourceCommand {

        public final String sourceId;

        public final SubtitleTrack subtitleTrack;

        public SetSelectedSubtitleTrack(SubtitleTrack subtitleTrack, String sourceId) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.subtitleTrack = subtitleTrack;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetSelectedSubtitleTrack)) {
                return false;
            }
            SetSelectedSubtitleTrack setSelectedSubtitleTrack = (SetSelectedSubtitleTrack) other;
            return ci.c.g(getSourceId(), setSelectedSubtitleTrack.getSourceId()) && ci.c.g(this.subtitleTrack, setSelectedSubtitleTrack.subtitleTrack);
        }

        @Override
        public final int hashCode() {
            // With a null track the hash reduces to sourceId.hashCode() * 31, the same value a
            // null-track SetRemoteSelectedSubtitleTrack gives. Even so, equals still separates the
            // two through the instanceof check.
            int hashCode = getSourceId().hashCode() * 31;
            SubtitleTrack subtitleTrack = this.subtitleTrack;
            return hashCode + (subtitleTrack == null ? 0 : subtitleTrack.hashCode());
        }

        @Override
        public final String toString() {
            return "SetSelectedSubtitleTrack(sourceId=" + getSourceId() + ", subtitleTrack=" + this.subtitleTrack + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the selected video quality of a source. It takes the quality before the id, like the
     * other quality commands.
     */
    public static final class SetSelectedVideoQuality extends SourceCommand {

        public final String sourceId;

        public final VideoQuality videoQuality;

        public SetSelectedVideoQuality(VideoQuality videoQuality, String sourceId) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.videoQuality = videoQuality;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetSelectedVideoQuality)) {
                return false;
            }
            SetSelectedVideoQuality setSelectedVideoQuality = (SetSelectedVideoQuality) other;
            return ci.c.g(getSourceId(), setSelectedVideoQuality.getSourceId()) && ci.c.g(this.videoQuality, setSelectedVideoQuality.videoQuality);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.videoQuality.hashCode();
        }

        @Override
        public final String toString() {
            return "SetSelectedVideoQuality(sourceId=" + getSourceId() + ", videoQuality=" + this.videoQuality + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Sets the side-loaded subtitle tracks of a source. The list is passed to ci.c.r along with
     * the id before either is stored.
     */
    public static final class SetSideLoadedSubtitleTracks extends SourceCommand {

        public final String sourceId;

        public final List<SubtitleTrack> tracks;

        public SetSideLoadedSubtitleTracks(String sourceId, List<SubtitleTrack> tracks) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            ci.c.r(tracks, "tracks");
            this.sourceId = sourceId;
            this.tracks = tracks;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetSideLoadedSubtitleTracks)) {
                return false;
            }
            SetSideLoadedSubtitleTracks setSideLoadedSubtitleTracks = (SetSideLoadedSubtitleTracks) other;
            return ci.c.g(getSourceId(), setSideLoadedSubtitleTracks.getSourceId()) && ci.c.g(this.tracks, setSideLoadedSubtitleTracks.tracks);
        }

        @Override
        public final int hashCode() {
            // Adds the list hash with no null branch. Element order changes the result, per the
            // List contract.
            return (getSourceId().hashCode() * 31) + this.tracks.hashCode();
        }

        @Override
        public final String toString() {
            return "SetSideLoadedSubtitleTracks(sourceId=" + getSourceId() + ", tracks=" + this.tracks + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Carries the video quality being downloaded, as distinct from SetSelectedVideoQuality. It
     * takes the quality before the id.
     */
    public static final class SetVideoDownloadQuality extends SourceCommand {

        public final String sourceId;

        public final VideoQuality downloadQuality;

        public SetVideoDownloadQuality(VideoQuality videoQuality, String sourceId) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.downloadQuality = videoQuality;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetVideoDownloadQuality)) {
                return false;
            }
            SetVideoDownloadQuality setVideoDownloadQuality = (SetVideoDownloadQuality) other;
            return ci.c.g(getSourceId(), setVideoDownloadQuality.getSourceId()) && ci.c.g(this.downloadQuality, setVideoDownloadQuality.downloadQuality);
        }

        @Override
        public final int hashCode() {
            // A null downloadQuality adds 0, so the command hashes even before any quality is
            // known.
            int hashCode = getSourceId().hashCode() * 31;
            VideoQuality videoQuality = this.downloadQuality;
            return hashCode + (videoQuality == null ? 0 : videoQuality.hashCode());
        }

        @Override
        public final String toString() {
            return "SetVideoDownloadQuality(sourceId=" + getSourceId() + ", downloadQuality=" + this.downloadQuality + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Attaches WindowInfo to a source. Its equality and hash depend on WindowInfo's own equals and
     * hashCode.
     */
    public static final class SetWindowInformation extends SourceCommand {

        public final String sourceId;

        public final WindowInfo windowInformation;

        public SetWindowInformation(String sourceId, WindowInfo windowInformation) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.windowInformation = windowInformation;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SetWindowInformation)) {
                return false;
            }
            SetWindowInformation setWindowInformation = (SetWindowInformation) other;
            return ci.c.g(getSourceId(), setWindowInformation.getSourceId()) && ci.c.g(this.windowInformation, setWindowInformation.windowInformation);
        }

        @Override
        public final int hashCode() {
            return (getSourceId().hashCode() * 31) + this.windowInformation.hashCode();
        }

        @Override
        public final String toString() {
            return "SetWindowInformation(sourceId=" + getSourceId() + ", windowInformation=" + this.windowInformation + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Announces the audio tracks available in one period of a source, each with its list of
     * qualities. Unlike the single-field commands, it also names a CombinedPeriodId, so equal
     * track maps for different periods stay distinct commands.
     */
    public static final class UpdateAvailableAudio extends SourceCommand {

        public final String sourceId;

        public final CombinedPeriodId periodId;

        /**
         * Each key is a track and each value is that track's list of available qualities. The map
         * reference is kept as given.
         */
        public final Map<AudioTrack, List<AudioQuality>> tracks;

        /**
         * All three arguments go through ci.c.r in order: id, period, then tracks, before any
         * field is assigned.
         */
        public UpdateAvailableAudio(String sourceId, CombinedPeriodId periodId, Map<AudioTrack, List<AudioQuality>> tracks) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            ci.c.r(periodId, "periodId");
            ci.c.r(tracks, "tracks");
            this.sourceId = sourceId;
            this.periodId = periodId;
            this.tracks = tracks;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateAvailableAudio)) {
                return false;
            }
            UpdateAvailableAudio updateAvailableAudio = (UpdateAvailableAudio) other;
            return ci.c.g(getSourceId(), updateAvailableAudio.getSourceId()) && ci.c.g(this.periodId, updateAvailableAudio.periodId) && ci.c.g(this.tracks, updateAvailableAudio.tracks);
        }

        @Override
        public final int hashCode() {
            // Chains three fields as ((id * 31) + period) * 31 + tracks. The map part uses
            // Map.hashCode, which by the Map contract sums its entry hashes, so the iteration
            // order of the map does not change the result.
            return (((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31) + this.tracks.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateAvailableAudio(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", tracks=" + this.tracks + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Lists the video qualities available in one period of a source. It has the same three-field
     * structure as UpdateAvailableAudio, but with a flat list instead of a per-track map.
     */
    public static final class UpdateAvailableVideoQualities extends SourceCommand {

        public final String sourceId;

        public final CombinedPeriodId periodId;

        public final List<VideoQuality> qualities;

        public UpdateAvailableVideoQualities(String sourceId, CombinedPeriodId periodId, List<VideoQuality> qualities) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            ci.c.r(periodId, "periodId");
            ci.c.r(qualities, "qualities");
            this.sourceId = sourceId;
            this.periodId = periodId;
            this.qualities = qualities;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateAvailableVideoQualities)) {
                return false;
            }
            UpdateAvailableVideoQualities updateAvailableVideoQualities = (UpdateAvailableVideoQualities) other;
            return ci.c.g(getSourceId(), updateAvailableVideoQualities.getSourceId()) && ci.c.g(this.periodId, updateAvailableVideoQualities.periodId) && ci.c.g(this.qualities, updateAvailableVideoQualities.qualities);
        }

        @Override
        public final int hashCode() {
            // With id hash h, period hash p and list hash q, the result is (h * 31 + p) * 31 + q.
            // For h = 97 and p = q = 0, that is (3007 + 0) * 31 + 0 = 93217.
            return (((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31) + this.qualities.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateAvailableVideoQualities(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", qualities=" + this.qualities + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Lists the subtitle tracks found in the manifest for one period of a source. The id, period
     * and list each go through ci.c.r before being stored.
     */
    public static final class UpdateManifestSubtitleTracks extends SourceCommand {

        public final String sourceId;

        public final CombinedPeriodId periodId;

        public final List<SubtitleTrack> tracks;

        public UpdateManifestSubtitleTracks(String sourceId, CombinedPeriodId periodId, List<SubtitleTrack> tracks) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            ci.c.r(periodId, "periodId");
            ci.c.r(tracks, "tracks");
            this.sourceId = sourceId;
            this.periodId = periodId;
            this.tracks = tracks;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateManifestSubtitleTracks)) {
                return false;
            }
            UpdateManifestSubtitleTracks updateManifestSubtitleTracks = (UpdateManifestSubtitleTracks) other;
            // Compares id, then period, then the track list, ending at the first difference.
            return ci.c.g(getSourceId(), updateManifestSubtitleTracks.getSourceId()) && ci.c.g(this.periodId, updateManifestSubtitleTracks.periodId) && ci.c.g(this.tracks, updateManifestSubtitleTracks.tracks);
        }

        @Override
        public final int hashCode() {
            return (((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31) + this.tracks.hashCode();
        }

        @Override
        public final String toString() {
            return "UpdateManifestSubtitleTracks(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", tracks=" + this.tracks + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }

    /**
     * Reports the audio track and quality in use for one period, plus whether that quality was
     * chosen automatically. Track and quality may be null, which hashCode allows for.
     */
    public static final class UpdateSelectedAudio extends SourceCommand {

        public final String sourceId;

        public final CombinedPeriodId periodId;

        public final AudioTrack track;

        public final AudioQuality quality;

        public final boolean isQualityAutoSelected;

        /**
         * Only the id goes through ci.c.r here. The period, track, quality and flag are stored as
         * given.
         */
        public UpdateSelectedAudio(String sourceId, CombinedPeriodId periodId, AudioTrack audioTrack, AudioQuality audioQuality, boolean isQualityAutoSelected) {
            super(sourceId);
            ci.c.r(sourceId, "sourceId");
            this.sourceId = sourceId;
            this.periodId = periodId;
            this.track = audioTrack;
            this.quality = audioQuality;
            this.isQualityAutoSelected = isQualityAutoSelected;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UpdateSelectedAudio)) {
                return false;
            }
            UpdateSelectedAudio updateSelectedAudio = (UpdateSelectedAudio) other;
            // All five fields must match. The boolean is compared with == and the rest through
            // ci.c.g, in declaration order.
            return ci.c.g(getSourceId(), updateSelectedAudio.getSourceId()) && ci.c.g(this.periodId, updateSelectedAudio.periodId) && ci.c.g(this.track, updateSelectedAudio.track) && ci.c.g(this.quality, updateSelectedAudio.quality) && this.isQualityAutoSelected == updateSelectedAudio.isQualityAutoSelected;
        }

        @Override
        public final int hashCode() {
            // Each later field is folded in with another * 31 step. Null track or quality
            // contributes 0 at its step instead of throwing.
            int hashCode = ((getSourceId().hashCode() * 31) + this.periodId.hashCode()) * 31;
            AudioTrack audioTrack = this.track;
            int hashCode2 = (hashCode + (audioTrack == null ? 0 : audioTrack.hashCode())) * 31;
            AudioQuality audioQuality = this.quality;
            // The boolean is hashed with the same constants Boolean.hashCode uses: 1231 for true
            // and 1237 for false. With every earlier part hashing to 0, a true flag gives 0 * 31 +
            // 1231 = 1231.
            return ((hashCode2 + (audioQuality != null ? audioQuality.hashCode() : 0)) * 31) + (this.isQualityAutoSelected ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            // Prints all five fields in declaration order, with null track or quality shown as
            // null.
            return "UpdateSelectedAudio(sourceId=" + getSourceId() + ", periodId=" + this.periodId + ", track=" + this.track + ", quality=" + this.quality + ", isQualityAutoSelected=" + this.isQualityAutoSelected + ")";
        }

        @Override
        public final String getSourceId() {
            return this.sourceId;
        }
    }
}
