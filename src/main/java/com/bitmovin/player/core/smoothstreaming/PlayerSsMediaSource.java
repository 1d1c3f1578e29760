/*
 * Builds Smooth Streaming media sources by passing every call on to media3's
 * SsMediaSource.Factory. The player sets two extra settings as public fields. The outer class only
 * holds the nested Factory and cannot be instantiated. The two fields are read only when
 * createMediaSource runs, so they must be set before that call. A value set after a source was
 * created applies only to the next one.
 */
package com.bitmovin.player.core.smoothstreaming;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsChunkSource;
import com.bitmovin.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.bitmovin.media3.exoplayer.source.CompositeSequenceableLoaderFactory;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

/**
 * The player's Smooth Streaming source: media3's own SsMediaSource, built by a factory whose
 * loader factory and live offset the player sets as fields.
 */
public final class PlayerSsMediaSource {
    private PlayerSsMediaSource() {
    }

    /** Hands on to media3's SsMediaSource.Factory; a negative live offset keeps its default. */
    public static final class Factory implements MediaSource.Factory {
        private final SsMediaSource.Factory factory;
        /**
         * When this is null at creation time, the wrapped factory keeps whatever loader factory it
         * already has.
         */
        public CompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory;
        /**
         * In milliseconds. It becomes media3's live presentation delay.
         */
        public long liveOffsetMs = -1;

        public Factory(SsChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.factory = new SsMediaSource.Factory(chunkSourceFactory, manifestDataSourceFactory);
        }

        /**
         * Unlike the two fields, this setter reaches the wrapped factory at once. It returns this
         * so that calls can be chained.
         */
        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return factory.getSupportedTypes();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            // A value pushed here stays on the wrapped factory. Setting the field back to null
            // later does not undo it for the sources created after that.
            if (compositeSequenceableLoaderFactory != null) {
                factory.setCompositeSequenceableLoaderFactory(compositeSequenceableLoaderFactory);
            }
            // Zero counts as a real offset. For example, 3000 sets a three-second delay, while -1
            // skips the call. An offset pushed earlier then stays in force.
            if (liveOffsetMs >= 0) {
                factory.setLivePresentationDelayMs(liveOffsetMs);
            }
            // The same wrapped factory serves every call, so settings pushed for one media item
            // carry over to the next.
            return factory.createMediaSource(mediaItem);
        }
    }
}
