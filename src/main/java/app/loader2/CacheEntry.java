/*
 * Describes the files for one cache key. For each of the cache's valueCount values it keeps a
 * length, a clean file and a dirty .tmp file in the cache directory, and it can render the lengths
 * as text.
 */
package app.loader2;

import app.media.video.TypeTag;

import java.io.File;

public final class CacheEntry {
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public final String key;
    public final DiskCache cache;
    public TypeTag editor;
    public boolean dirty;
    public long sequenceNumber;

    public CacheEntry(DiskCache DiskCache, String str) {
        this.cache = DiskCache;
        this.key = str;
        int i6 = DiskCache.valueCount;
        this.lengths = new long[i6];
        this.cleanFiles = new File[i6];
        this.dirtyFiles = new File[i6];
        // The builder holds the key plus a dot and is cut back to that prefix after each index.
        // Key "abc" with valueCount 2 yields abc.0, abc.0.tmp, abc.1 and abc.1.tmp.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i7 = 0; i7 < DiskCache.valueCount; i7++) {
            sb.append(i7);
            File file = DiskCache.directory;
            this.cleanFiles[i7] = new File(file, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i7] = new File(file, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Puts a space before each length, so lengths {3, 15} give " 3 15", and an array with no
     * values gives nothing.
     */
    public final String formatLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j8 : this.lengths) {
            sb.append(' ');
            sb.append(j8);
        }
        return sb.toString();
    }
}
