/*
 * Builds a VideoQuality from a media3 Format and gives it a label resolved through the source
 * config.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.helper.LabelResolver;

import java.util.UUID;

public final class VideoQualityMapper {

    public static final VideoQuality createVideoQuality(Format format, SourceConfig sourceConfig) {
        ci.c.r(format, "<this>");
        ci.c.r(sourceConfig, "sourceConfig");
        // A format without an id gets a random UUID, so its quality id differs on every call.
        String formatId = format.id != null ? format.id : UUID.randomUUID().toString();
        ci.c.o(formatId);
        // The default label joins width, height and kilobits: 1280, 720 and 2500000 give
        // "1280x720, 2500kbps", because integer division drops the fraction.
        VideoQuality videoQuality = new VideoQuality(formatId, format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps", format.bitrate, format.codecs, format.frameRate, format.width, format.height);
        // The resolved label replaces the default one; every other field is copied unchanged into
        // a new VideoQuality.
        String label = LabelResolver.resolveLabel(sourceConfig, videoQuality);
        String id = videoQuality.id;
        int bitrate = videoQuality.bitrate;
        String codec = videoQuality.codec;
        float frameRate = videoQuality.frameRate;
        int width = videoQuality.width;
        int height = videoQuality.height;
        ci.c.r(id, "id");
        return new VideoQuality(id, label, bitrate, codec, frameRate, width, height);
    }
}
