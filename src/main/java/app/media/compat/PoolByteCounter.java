/*
 * Holds two int fields, count and numBytes. Several constructors set them, one of them from two
 * dimension attributes of a styled attribute set. release lowers both fields together, and
 * getCategory maps particular numBytes values to fixed ints.
 */
package app.media.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.gms.internal.measurement.o0_2;

import styles.Styleables;

public final class PoolByteCounter {
    public int count;
    public int numBytes;

    /**
     * Lowers count by one and numBytes by i only when at least i bytes remain and count is
     * positive. Otherwise it passes the values to o0_2.f0 and changes nothing. For example, with
     * numBytes 100 and count 1, release(40) leaves 60 and 0, and a later release(10) fails because
     * count is 0.
     */
    public final void release(int i) {
        int i2 = this.numBytes;
        if (i2 < i || this.count <= 0) {
            o0_2.f0("com.facebook.imagepipeline.memory.BasePool.Counter", "Unexpected decrement of %d. Current numBytes = %d, count = %d", Integer.valueOf(i), Integer.valueOf(this.numBytes), Integer.valueOf(this.count));
            return;
        }
        this.count--;
        this.numBytes = i2 - i;
    }

    public final int getCategory() {
        // Only the six listed numBytes values map to a nonzero result, and every other value
        // returns 0. For example, 22 returns 1073741824, which is 1 << 30.
        switch (this.numBytes) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public PoolByteCounter() {
        // numBytes starts at 0 here.
        this.count = 2500;
    }

    public PoolByteCounter(int i) {
    }

    public PoolByteCounter(Context context, AttributeSet attributeSet, int i) {
        // With a null attribute set, both fields stay 0. Otherwise, attribute index 1 sets count
        // and index 0 sets numBytes, each defaulting to 0, and the TypedArray is recycled after
        // both reads.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.dimensionAttrs, i, 0);
            this.count = obtainStyledAttributes.getDimensionPixelSize(1, 0);
            this.numBytes = obtainStyledAttributes.getDimensionPixelSize(0, 0);
            obtainStyledAttributes.recycle();
        }
    }

    public PoolByteCounter(int i, int i2) {
        this.count = i;
        this.numBytes = i2;
    }

    public PoolByteCounter(int count, int numBytes, int i) {
        this.count = count;
        this.numBytes = numBytes;
    }
}
