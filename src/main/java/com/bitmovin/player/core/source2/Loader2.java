package com.bitmovin.player.core.source2;

import android.util.SparseArray;

import com.bitmovin.media3.exoplayer.hls.HlsSampleStreamWrapper;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoader;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkSampleStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite loader that also keeps its children grouped by an int key, so buffered and next-load
 * positions can be read for a single group.
 */
public final class Loader2 extends CompositeSequenceableLoader {
    /**
     * When false, v() is swallowed and no child receives it. LoaderFactory overwrites this from
     * config right after construction.
     */
    public boolean enabled;
    /**
     * Maps each key to the loaders sharing it, in the order of the constructor array.
     */
    public final SparseArray loadersByTrack = new SparseArray();

    public Loader2(SequenceableLoader[] sequenceableLoaderArr) {
        super(sequenceableLoaderArr);
        ci.c.r(sequenceableLoaderArr, "loaders");
        this.enabled = true;
        // Group the loaders by their track type; loaders of unknown kind go under -1
        for (SequenceableLoader sequenceableLoader : sequenceableLoaderArr) {
            ci.c.o(sequenceableLoader);
            int i = -1;
            if (sequenceableLoader instanceof ChunkSampleStream) {
                i = ((ChunkSampleStream) sequenceableLoader).f;
            } else if (sequenceableLoader instanceof HlsSampleStreamWrapper) {
                i = ((HlsSampleStreamWrapper) sequenceableLoader).s;
            }
            SparseArray sparseArray = this.loadersByTrack;
            List list = (List) sparseArray.get(i);
            List arrayList = list == null ? new ArrayList() : list;
            arrayList.add(sequenceableLoader);
            sparseArray.put(i, arrayList);
        }
    }

    /**
     * Minimum buffered position over the group, ignoring loaders that report Long.MIN_VALUE. For
     * example, 5_000, MIN_VALUE and 3_000 give 3_000, and all MIN_VALUE gives MIN_VALUE. An
     * unknown key falls back to the composite s().
     */
    public final long getBufferedPosition(int i) {
        long j;
        Iterable<SequenceableLoader> iterable = (List) this.loadersByTrack.get(i);
        if (iterable == null) {
            return s();
        }
        long j2 = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : iterable) {
            if (sequenceableLoader.s() == Long.MIN_VALUE) {
                j = j2;
            } else {
                j = Math.min(j2, sequenceableLoader.s());
            }
            j2 = j;
        }
        return j2 == Long.MAX_VALUE ? Long.MIN_VALUE : j2;
    }

    /**
     * Maximum next-load position over the group, ignoring -9223372036854775807L (one above
     * Long.MIN_VALUE). That same value is returned when every loader is ignored. For example,
     * 2_000 and 7_000 give 7_000. An unknown key falls back to d().
     */
    public final long getNextLoadPosition(int i) {
        long j;
        Iterable<SequenceableLoader> iterable = (List) this.loadersByTrack.get(i);
        if (iterable == null) {
            return d();
        }
        long j2 = Long.MIN_VALUE;
        for (SequenceableLoader sequenceableLoader : iterable) {
            if (sequenceableLoader.d() == -9223372036854775807L) {
                j = j2;
            } else {
                j = Math.max(j2, sequenceableLoader.d());
            }
            j2 = j;
        }
        return j2 == Long.MIN_VALUE ? -9223372036854775807L : j2;
    }

    /**
     * Gated on enabled. When it is off, j is dropped for all children.
     */
    @Override // com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoader, com.bitmovin.media3.exoplayer.source.SequenceableLoader
    public final void v(long j) {
        if (this.enabled) {
            super.v(j);
        }
    }
}
