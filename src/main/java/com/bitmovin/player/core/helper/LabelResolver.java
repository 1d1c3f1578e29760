/*
 * Picks the display label for a track or quality. A labeler from the source's labeling config wins
 * when one is set for that kind of object and returns non-null; otherwise the object's own label
 * is kept.
 */
package com.bitmovin.player.core.helper;

import com.bitmovin.player.api.media.LabelingConfig;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.audio.AudioLabeler;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.audio.quality.AudioQualityLabeler;
import com.bitmovin.player.api.media.subtitle.SubtitleLabeler;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.media.video.quality.VideoQualityLabeler;
import com.bitmovin.player.api.source.SourceConfig;

public class LabelResolver {
    /**
     * Accepts only Quality or Track objects; anything else, null included, throws
     * IllegalArgumentException. The object's own label is read first and used as the fallback.
     */
    public static String resolveLabel(SourceConfig sourceConfig, Object trackOrQuality) {
        String label;
        if (trackOrQuality instanceof Quality) {
            label = ((Quality) trackOrQuality).getLabel();
        } else if (trackOrQuality instanceof Track) {
            label = ((Track) trackOrQuality).label;
        } else {
            throw new IllegalArgumentException("The argument is not of the right type");
        }
        return resolveLabel(sourceConfig, label, trackOrQuality);
    }

    private static String resolveLabel(SourceConfig sourceConfig, String defaultLabel, Object trackOrQuality) {
        if (sourceConfig == null) {
            return defaultLabel;
        }
        LabelingConfig labelingConfig = sourceConfig.labelingConfig;
        String customLabel = null;
        AudioLabeler audioLabeler;
        SubtitleLabeler subtitleLabeler;
        VideoQualityLabeler videoQualityLabeler;
        AudioQualityLabeler audioQualityLabeler;
        // Kinds are tested in order, and each needs its labeler set. getLabel takes no arguments,
        // so the custom label does not depend on which track or quality is passed.
        if ((trackOrQuality instanceof AudioTrack) && (audioLabeler = labelingConfig.audioLabeler) != null) {
            customLabel = audioLabeler.getLabel();
        } else if ((trackOrQuality instanceof SubtitleTrack) && (subtitleLabeler = labelingConfig.subtitleLabeler) != null) {
            customLabel = subtitleLabeler.getLabel();
        } else if ((trackOrQuality instanceof VideoQuality) && (videoQualityLabeler = labelingConfig.videoQualityLabeler) != null) {
            customLabel = videoQualityLabeler.getLabel();
        } else if ((trackOrQuality instanceof AudioQuality) && (audioQualityLabeler = labelingConfig.audioQualityLabeler) != null) {
            customLabel = audioQualityLabeler.getLabel();
        }
        // For example, a VideoQuality labeled 1080p whose labeler returns HD resolves to HD; if
        // that labeler returns null, 1080p is kept.
        return customLabel == null ? defaultLabel : customLabel;
    }
}
