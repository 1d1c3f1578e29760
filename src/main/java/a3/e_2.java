/*
 * A time-to-thumbnail comparison used to pick a thumbnail by time; only the time field decides the
 * result.
 */
package a3;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import kotlin.jvm.functions.Function1;

/**
 * The comparison the thumbnail store's binary search runs (kind 0): where a thumbnail lies
 * relative to a time, negative when it ends before the time, positive when it starts after it and
 * 0 when its start..end covers it.
 */
public final class e_2 implements Function1<Object, Integer> {
    public final double time;
    public final int kind;

    public e_2(double time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Integer invoke(Object value) {
        Thumbnail thumbnail = (Thumbnail) value;
        // Both bounds count as covering: for a thumbnail 10..20, times 10 and 20 give 0, 20.5
        // gives -1 and 9.5 gives 1.
        if (thumbnail.end < this.time) {
            return -1;
        }
        if (thumbnail.start > this.time) {
            return 1;
        }
        return 0;
    }
}
