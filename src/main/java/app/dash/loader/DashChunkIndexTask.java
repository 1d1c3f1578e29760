/*
 * Loads the chunk index of one DASH representation as a runnable future task. The constructor only
 * stores the data source, track index and representation, and all I/O happens in doWork. doWork
 * builds a chunk extractor for the track and format, feeds it the representation's initialization
 * data through the data source, and returns whatever index the extractor then holds.
 */
package app.dash.loader;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.RunnableFutureTask;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.dash.DashUtil;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.source.chunk.BundledChunkExtractor;
import com.bitmovin.media3.extractor.ChunkIndex;

import java.io.IOException;

public final class DashChunkIndexTask extends RunnableFutureTask {

    public final DataSource dataSource;
    public final int trackIndex;
    public final Representation representation;

    /**
     * Accepts a CacheDataSource but stores it under the wider DataSource type, which is all doWork
     * needs.
     */
    public DashChunkIndexTask(CacheDataSource dataSource, int trackIndex, Representation representation) {
        this.dataSource = dataSource;
        this.trackIndex = trackIndex;
        this.representation = representation;
    }

    @Override
    public final Object doWork() throws IOException {
        DataSource dataSource = this.dataSource;
        Representation representation = this.representation;
        ChunkIndex index;
        // Without an initialization URI there is nothing to load, and the task yields null instead of an index.
        if (representation.getInitializationUri() == null) {
            index = null;
        } else {
            Format format = representation.format;
            BundledChunkExtractor bundledChunkExtractor = (BundledChunkExtractor) DashUtil.newChunkExtractor(this.trackIndex, format);
            try {
                // The true flag also asks for the segment index to be loaded, which is what
                // getChunkIndex reads below.
                DashUtil.loadInitializationData(bundledChunkExtractor, dataSource, representation, true);
            } finally {
                // Releasing in finally frees the extractor even when loading throws an
                // IOException, in which case no index is returned.
                bundledChunkExtractor.release();
            }
            index = bundledChunkExtractor.getChunkIndex();
        }
        return index;
    }
}
