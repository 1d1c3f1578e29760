/*
 * Holds a buffered time range as two nullable Double bounds, with value equality over both bounds.
 */
package com.bitmovin.player.core.buffer;

public final class BufferTimeRange {
    public final Double end;
    public final Double start;

    public BufferTimeRange(Double start, Double end) {
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferTimeRange)) {
            return false;
        }
        BufferTimeRange bufferTimeRange = (BufferTimeRange) obj;
        return ci.c.g(this.start, bufferTimeRange.start) && ci.c.g(this.end, bufferTimeRange.end);
    }

    /**
     * Folds start into 31 times its hash, then adds end's hash; a null bound counts as 0, so a
     * range with both bounds null hashes to 0.
     */
    public int hashCode() {
        Double start = this.start;
        int hashCode = (start == null ? 0 : start.hashCode()) * 31;
        Double end = this.end;
        return hashCode + (end != null ? end.hashCode() : 0);
    }

    public String toString() {
        return "BufferTimeRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
