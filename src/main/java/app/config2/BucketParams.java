/*
 * Immutable pool bucket limits: a size range, a SparseIntArray of bucket sizes and one extra int,
 * with the range checked on construction.
 */
package app.config2;

import android.util.SparseIntArray;

import checks.ParcelReader;

public final class BucketParams {

    public final int minSize;

    public final int maxSize;

    public final SparseIntArray bucketSizes;

    public final int maxBucketSize;

    public BucketParams(SparseIntArray bucketSizes, int minBucketSize, int maxBucketSize) {
        this(minBucketSize, maxBucketSize, bucketSizes, -1);
    }

    public BucketParams(int minBucketSize, int maxBucketSize, SparseIntArray bucketSizes, int maxNumThreads) {
        // Rejects a negative minimum or a maximum below it, so 0 <= minSize <= maxSize holds for
        // every instance.
        ParcelReader.checkArgument(minBucketSize >= 0 && maxBucketSize >= minBucketSize);
        this.minSize = minBucketSize;
        this.maxSize = maxBucketSize;
        this.bucketSizes = bucketSizes;
        this.maxBucketSize = maxNumThreads;
    }
}
