/*
 * A value object of three ints whose equality and hash use all three fields, so it works as a key
 * in hash-based maps and sets.
 */
package common;

import java.util.Objects;

/**
 * A track's period, group and stream index as a map key: wrappers with the same three indexes are
 * equal, whatever kind of stream key they were taken from.
 */
public final class StreamKeyWrapper {
    public final int periodIndex;
    public final int groupIndex;
    public final int streamIndex;

    public StreamKeyWrapper(int periodIndex, int groupIndex, int streamIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.streamIndex = streamIndex;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can break symmetry.
        if (!(other instanceof StreamKeyWrapper)) {
            return false;
        }
        StreamKeyWrapper key = (StreamKeyWrapper) other;
        return periodIndex == key.periodIndex && groupIndex == key.groupIndex && streamIndex == key.streamIndex;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the three ints into an array on every call.
        return Objects.hash(periodIndex, groupIndex, streamIndex);
    }
}
