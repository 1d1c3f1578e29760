/*
 * Builds a size-capped disk cache in a directory under the app's cache dir, taking the context and
 * an optional subdirectory name from the config object.
 */
package app.imagecache;

import android.content.Context;

import diskcache.DiskCacheWrapper;

import com.google.android.gms.internal.measurement.x4_2;

import java.io.File;

public abstract class BaseDiskCacheFactory{
    public final long maxSize;
    public final x4_2 config;
    public BaseDiskCacheFactory(x4_2 config){
        // Fixed cap: 250 * 1024 * 1024 = 262,144,000 bytes.
        this.maxSize = 250L * 1024L * 1024L;
        this.config = config;
    }
    public final DiskCacheWrapper createDiskCache(){
        x4_2 config = this.config;
        File cacheFile = ((Context)config.s).getCacheDir();
        if (cacheFile != null) {
            String path = (String)config.A;
            // With no subdirectory name, the cache files go straight into the cache dir.
            if (path != null) {
                cacheFile = new File(cacheFile, path);
            }
        }
        if (cacheFile == null) {
            return null;
        }
        // An existing directory is reused. Returns null rather than throwing when there is no
        // cache dir or the directory can't be made.
        if (cacheFile.isDirectory() || cacheFile.mkdirs()) {
            return new DiskCacheWrapper(cacheFile, this.maxSize);
        }
        return null;
    }
}
