/*
 * Wraps another HLS data source factory and swaps data type 1 for a fixed replacement before
 * delegating, leaving every other type as requested.
 */
package com.bitmovin.player.core.hls2;

import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.hls.HlsDataSourceFactory;

public final class RemappingDataSourceFactory implements HlsDataSourceFactory {

    public final HlsDataSourceFactory delegate;
    public final int replacementType;

    public RemappingDataSourceFactory(int i, HlsDataSourceFactory hlsDataSourceFactory) {
        this.replacementType = i;
        this.delegate = hlsDataSourceFactory;
    }

    @Override
    public final DataSource createDataSource(int i) {
        // Data type 1 is replaced with the configured type
        DataSource dataSource = this.delegate.createDataSource(i != 1 ? i : this.replacementType);
        ci.c.q(dataSource, "let(...)");
        return dataSource;
    }
}
