package com.bitmovin.player.core.source2;

import android.util.SparseArray;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.exoplayer.LoadingInfo;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoader;
import com.bitmovin.media3.exoplayer.source.SequenceableLoader;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkSampleStream;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite loader that also keeps its children grouped by an int key, so buffered and next-load
 * positions can be read for a single group. The composite calls go to media3's
 * CompositeSequenceableLoader (a final class).
 */
public final class Loader2 implements SequenceableLoader {
    public final CompositeSequenceableLoader composite;
    /**
     * When false, v() is swallowed and no child receives it. LoaderFactory overwrites this from
     * config right after construction.
     */
    public boolean enabled;
    /**
     * Maps each key to the loaders sharing it, in the order of the constructor array.
     */
    public final SparseArray loadersByTrack = new SparseArray();

    public Loader2(List<? extends SequenceableLoader> loaders, List<List<Integer>> loaderTrackTypes) {
        this.composite = new CompositeSequenceableLoader(loaders, loaderTrackTypes);
        ci.c.r(loaders, "loaders");
        this.enabled = true;
        // Group the loaders by their track type (a chunk stream's primary type, else the one type
        // the period gives for the loader); loaders of unknown or mixed kind go under -1
        for (int index = 0; index < loaders.size(); index++) {
            SequenceableLoader sequenceableLoader = loaders.get(index);
            ci.c.o(sequenceableLoader);
            List<Integer> trackTypes = loaderTrackTypes.get(index);
            int i = -1;
            if (sequenceableLoader instanceof ChunkSampleStream) {
                i = ((ChunkSampleStream) sequenceableLoader).primaryTrackType;
            } else if (trackTypes.size() == 1) {
                i = trackTypes.get(0);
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
     * unknown key falls back to the composite's buffered position.
     */
    public final long getBufferedPosition(int i) {
        long j;
        Iterable<SequenceableLoader> iterable = (List) this.loadersByTrack.get(i);
        if (iterable == null) {
            return getBufferedPositionUs();
        }
        long j2 = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : iterable) {
            if (sequenceableLoader.getBufferedPositionUs() == Long.MIN_VALUE) {
                j = j2;
            } else {
                j = Math.min(j2, sequenceableLoader.getBufferedPositionUs());
            }
            j2 = j;
        }
        return j2 == Long.MAX_VALUE ? Long.MIN_VALUE : j2;
    }

    /**
     * Maximum next-load position over the group, ignoring C.TIME_UNSET (one above
     * Long.MIN_VALUE). That same value is returned when every loader is ignored. For example,
     * 2_000 and 7_000 give 7_000. An unknown key falls back to the composite's next-load position.
     */
    public final long getNextLoadPosition(int i) {
        long j;
        Iterable<SequenceableLoader> iterable = (List) this.loadersByTrack.get(i);
        if (iterable == null) {
            return getNextLoadPositionUs();
        }
        long j2 = Long.MIN_VALUE;
        for (SequenceableLoader sequenceableLoader : iterable) {
            if (sequenceableLoader.getNextLoadPositionUs() == C.TIME_UNSET) {
                j = j2;
            } else {
                j = Math.max(j2, sequenceableLoader.getNextLoadPositionUs());
            }
            j2 = j;
        }
        return j2 == Long.MIN_VALUE ? C.TIME_UNSET : j2;
    }

    /**
     * Gated on enabled. When it is off, j is dropped for all children.
     */
    @Override
    public final void reevaluateBuffer(long j) {
        if (this.enabled) {
            composite.reevaluateBuffer(j);
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        return composite.getBufferedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return composite.getNextLoadPositionUs();
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        return composite.continueLoading(loadingInfo);
    }

    @Override
    public final boolean isLoading() {
        return composite.isLoading();
    }
}
