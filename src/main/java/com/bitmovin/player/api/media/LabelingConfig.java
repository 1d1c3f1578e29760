/*
 * Bundles four optional labelers into one immutable value; the no-argument constructor leaves all
 * four null. equals and hashCode defer to the labelers' own equals and hashCode. Labelers that
 * keep Object's identity equality, such as lambdas, therefore make two configs equal only when
 * they hold the very same instances.
 */
package com.bitmovin.player.api.media;

import java.util.Objects;

import com.bitmovin.player.api.media.audio.AudioLabeler;
import com.bitmovin.player.api.media.audio.quality.AudioQualityLabeler;
import com.bitmovin.player.api.media.subtitle.SubtitleLabeler;
import com.bitmovin.player.api.media.video.quality.VideoQualityLabeler;

/**
 * Custom labelers for tracks and qualities; an unset labeler keeps the label the player worked out.
 * Two configs are equal when they hold the same labelers.
 */
public final class LabelingConfig {
    public final SubtitleLabeler subtitleLabeler;
    public final AudioLabeler audioLabeler;
    public final VideoQualityLabeler videoQualityLabeler;
    public final AudioQualityLabeler audioQualityLabeler;

    public LabelingConfig() {
        this(null, null, null, null);
    }

    /**
     * Takes the labelers in the order subtitle, audio, video quality, audio quality. Any of them
     * may be null.
     */
    public LabelingConfig(SubtitleLabeler subtitleLabeler, AudioLabeler audioLabeler, VideoQualityLabeler videoQualityLabeler, AudioQualityLabeler audioQualityLabeler) {
        this.subtitleLabeler = subtitleLabeler;
        this.audioLabeler = audioLabeler;
        this.videoQualityLabeler = videoQualityLabeler;
        this.audioQualityLabeler = audioQualityLabeler;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so instanceof keeps equals symmetric.
        if (!(other instanceof LabelingConfig)) {
            return false;
        }
        LabelingConfig config = (LabelingConfig) other;
        return Objects.equals(subtitleLabeler, config.subtitleLabeler) && Objects.equals(audioLabeler, config.audioLabeler)
                && Objects.equals(videoQualityLabeler, config.videoQualityLabeler) && Objects.equals(audioQualityLabeler, config.audioQualityLabeler);
    }

    @Override
    public int hashCode() {
        // Null labelers hash as 0, which matches equals treating two nulls as the same.
        return Objects.hash(subtitleLabeler, audioLabeler, videoQualityLabeler, audioQualityLabeler);
    }
}
