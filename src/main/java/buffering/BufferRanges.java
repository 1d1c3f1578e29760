/*
 * Value pair of buffered time ranges, one for video and one for audio, compared and hashed field
 * by field. It is the result type built when the buffer positions of a source are read.
 */
package buffering;

import com.bitmovin.player.core.buffer.BufferTimeRange;

import ci.Intrinsics;

public final class BufferRanges {
    public final BufferTimeRange video;
    public final BufferTimeRange audio;

    public BufferRanges(BufferTimeRange video, BufferTimeRange audio) {
        this.video = video;
        this.audio = audio;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BufferRanges)) {
            return false;
        }
        BufferRanges ranges = (BufferRanges) other;
        if (!Intrinsics.areEqual(video, ranges.video)) {
            return false;
        }
        if (!Intrinsics.areEqual(audio, ranges.audio)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both ranges are dereferenced, so neither may be null when hashing. The video hash is
        // weighted by 31 before the audio hash is added.
        int result = video.hashCode() * 31;
        return audio.hashCode() + result;
    }

    @Override
    public String toString() {
        return "BufferRanges(video=" + video + ", audio=" + audio + ")";
    }
}
