package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.datasource.DataSource;
import com.bitmovin.media3.exoplayer.source.SingleSampleMediaSource;
import com.bitmovin.media3.exoplayer.source.WrappingMediaSource;

/**
 * A side-loaded subtitle track: media3's single-sample source together with the format it plays.
 * SingleSampleMediaSource (and its Factory) are final in media3 1.8.0, so the source is wrapped
 * rather than extended. Its period stops loading at once on errors a retry cannot mend
 * (callbacks.HlsErrorUtils.isFatal), as media3's default load error policy already has it.
 */
public final class SubtitleMediaSource extends WrappingMediaSource {

    /** The format of the subtitle sample, as media3's single-sample source builds it. */
    public final Format format;

    SubtitleMediaSource(SingleSampleMediaSource mediaSource, Format format) {
        super(mediaSource);
        this.format = format;
    }


    /**
     * Factory that copies its stored settings into each SubtitleMediaSource it creates.
     */
    public static final class SubtitleMediaSourceFactory {
        public final DataSource.Factory dataSourceFactory;
        /** The id of the subtitle track, used as the format's id when the configuration has none. */
        public String trackId;

        public SubtitleMediaSourceFactory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /**
         * Each call reads the factory's current settings, so later changes to the factory affect
         * only sources created after them.
         */
        public final SubtitleMediaSource createSubtitleSource(MediaItem.SubtitleConfiguration subtitleConfiguration) {
            SingleSampleMediaSource mediaSource = new SingleSampleMediaSource.Factory(this.dataSourceFactory)
                    .setTrackId(this.trackId)
                    .createMediaSource(subtitleConfiguration, C.TIME_UNSET);
            Format format = new Format.Builder()
                    .setSampleMimeType(subtitleConfiguration.mimeType != null ? subtitleConfiguration.mimeType : MimeTypes.TEXT_UNKNOWN)
                    .setLanguage(subtitleConfiguration.language)
                    .setSelectionFlags(subtitleConfiguration.selectionFlags)
                    .setRoleFlags(subtitleConfiguration.roleFlags)
                    .setLabel(subtitleConfiguration.label)
                    .setId(subtitleConfiguration.id != null ? subtitleConfiguration.id : this.trackId)
                    .build();
            return new SubtitleMediaSource(mediaSource, format);
        }
    }
}
