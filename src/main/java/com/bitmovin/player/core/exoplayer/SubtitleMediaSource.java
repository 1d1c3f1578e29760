package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.SingleSampleMediaSource;
import com.bitmovin.media3.exoplayer.upstream.Allocator;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import com.bitmovin.player.core.source2.ErrorFilteringSinglePeriod;

/**
 * Single-sample source whose period filters load errors instead of using the default period.
 */
public final class SubtitleMediaSource extends SingleSampleMediaSource {

    /**
     * Builds a source with every dependency null; it cannot load anything.
     */
    protected SubtitleMediaSource() {
        super(null, null, null, null, false);
    }

    protected SubtitleMediaSource(String tag, MediaItem.SubtitleConfiguration subtitleConfiguration,
            DataSource.Factory dataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, boolean flag) {
        super(tag, subtitleConfiguration, dataSourceFactory, loadErrorHandlingPolicy, flag);
    }

    @Override
    public final MediaPeriod t(MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
        // Uses the fields the parent keeps, so the period sees the same data source, format and
        // error policy as this source.
        return new ErrorFilteringSinglePeriod(w0, x0, E0, y0, z0, A0, U(id), B0);
    }


    /**
     * Factory that copies its stored settings into each SubtitleMediaSource it creates.
     */
    public static final class SubtitleMediaSourceFactory extends SingleSampleMediaSource.Factory {

        public SubtitleMediaSourceFactory(DataSource.Factory dataSourceFactory) {
            super(dataSourceFactory);
        }

        /**
         * Each call reads the factory's current settings, so later changes to the factory affect
         * only sources created after them.
         */
        public final SubtitleMediaSource createSubtitleSource(MediaItem.SubtitleConfiguration subtitleConfiguration) {
            String tag = this.d;
            DataSource.Factory factory = this.a;
            LoadErrorHandlingPolicy loadErrorHandlingPolicy = this.b;
            boolean flag = this.c_3;
            return new SubtitleMediaSource(tag, subtitleConfiguration, factory, loadErrorHandlingPolicy, flag);
        }
    }
}
