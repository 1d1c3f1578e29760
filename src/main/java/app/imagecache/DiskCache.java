/*
 * Disk cache contract: look up the file for a key, write an entry through a CacheWriter, and empty
 * the cache.
 */
package app.imagecache;

import engine.CacheWriter;

import load.Key;

import java.io.File;

public interface DiskCache{
    public abstract File getFile(Key key);
    public abstract void put(Key key, CacheWriter writer);
    public abstract void clear();
}
