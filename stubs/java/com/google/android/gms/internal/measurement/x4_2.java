/**
 * Stand-in for a merged release-build class of an outside SDK that app.imagecache uses in its kind 7
 * (Glide's cache directory getter): s the Context whose cache dir holds the disk cache, A the name
 * of the subdirectory (null keeps the cache in the cache dir itself). Only the members that
 * BaseDiskCacheFactory and InternalDiskCacheFactory use.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

public class x4_2 {
    public final Object s;
    public final Object A;
    public final int kind;

    public x4_2(Context context, String subdirectory, int kind) {
        this.s = context;
        this.A = subdirectory;
        this.kind = kind;
    }
}
