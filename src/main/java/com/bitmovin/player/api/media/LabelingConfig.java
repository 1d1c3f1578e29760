package com.bitmovin.player.api.media;

import com.bitmovin.player.api.media.audio.AudioLabeler;
import com.bitmovin.player.api.media.audio.quality.AudioQualityLabeler;
import com.bitmovin.player.api.media.subtitle.SubtitleLabeler;
import com.bitmovin.player.api.media.video.quality.VideoQualityLabeler;

/**
 * Custom labelers for tracks and qualities; an unset labeler keeps the label the player worked out.
 */
public final class LabelingConfig {
    public final SubtitleLabeler subtitleLabeler;
    public final AudioLabeler audioLabeler;
    public final VideoQualityLabeler videoQualityLabeler;
    public final AudioQualityLabeler audioQualityLabeler;

    public LabelingConfig() {
        this(null, null, null, null);
    }

    public LabelingConfig(SubtitleLabeler subtitleLabeler, AudioLabeler audioLabeler, VideoQualityLabeler videoQualityLabeler, AudioQualityLabeler audioQualityLabeler) {
        this.subtitleLabeler = subtitleLabeler;
        this.audioLabeler = audioLabeler;
        this.videoQualityLabeler = videoQualityLabeler;
        this.audioQualityLabeler = audioQualityLabeler;
    }
}
