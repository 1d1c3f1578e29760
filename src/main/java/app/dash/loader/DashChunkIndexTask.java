package app.dash.loader;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.RunnableFutureTask;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.dash.DashUtil;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.source.chunk.BundledChunkExtractor;
import com.bitmovin.media3.extractor.ChunkIndex;

/**
 * Loads the chunk index of one DASH representation through the given data source.
 */
public final class DashChunkIndexTask extends RunnableFutureTask {

    public final DataSource dataSource;
    public final int trackIndex;
    public final Representation representation;

    public DashChunkIndexTask(CacheDataSource dataSource, int trackIndex, Representation representation) {
        this.dataSource = dataSource;
        this.trackIndex = trackIndex;
        this.representation = representation;
    }

    @Override
    public final Object c() {
        DataSource dataSource = this.dataSource;
        Representation representation = this.representation;
        ChunkIndex index;
        // Without w0 there is nothing to load, and the task yields null instead of an index.
        if (representation.w0 == null) {
            index = null;
        } else {
            Format format = representation.s;
            BundledChunkExtractor bundledChunkExtractor = DashUtil.f(this.trackIndex, format);
            // Releases the extractor even when loading throws, so a failed read still frees its
            // resources; the exception then propagates to the caller.
            try {
                DashUtil.d(bundledChunkExtractor, dataSource, representation, true);
            } finally {
                bundledChunkExtractor.release();
            }
            // Reads the index after release, so it is kept in the extractor beyond release.
            index = bundledChunkExtractor.b();
        }
        return index;
    }
}
