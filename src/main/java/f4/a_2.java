/*
 * An immutable record whose three public final fields are read directly. Nothing checks that the
 * start time is not after the end time.
 */
package f4;

import com.bitmovin.player.core.sync.MetadataHolder;

/**
 * One timed event of a sorted event buffer: the metadata (a) and its start (b) and end (c) time.
 */
public final class a_2 {
    public final MetadataHolder a;
    public final long b;
    public final long c;

    public a_2(MetadataHolder metadata, long startTime, long endTime) {
        this.a = metadata;
        this.b = startTime;
        this.c = endTime;
    }
}
