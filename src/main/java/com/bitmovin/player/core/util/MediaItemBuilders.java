/*
 * Builds a media3 MediaItem.Builder from a SourceConfig and a PlayerConfig, setting the live
 * target offset, URI, MIME type and optional stream keys, and returns the builder without calling
 * build.
 */
package com.bitmovin.player.core.util;

import android.net.Uri;

import ci.c;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.LiveConfig;
import com.bitmovin.player.api.source.SourceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaItemBuilders {
    public static final MediaItem.Builder createMediaItemBuilder(SourceConfig sourceConfig, List list, PlayerConfig playerConfig) {
        c.r(sourceConfig, "sourceConfig");
        MediaItem.Builder builder = new MediaItem.Builder();
        LiveConfig liveConfig = playerConfig.liveConfig;
        // A low-latency config forces a target offset of 0 ms and takes precedence over
        // liveEdgeOffset.
        if (liveConfig.lowLatencyConfig != null) {
            MediaItem.LiveConfiguration.Builder builder2 = new MediaItem.LiveConfiguration.Builder();
            builder2.setTargetOffsetMs(0L);
            builder.setLiveConfiguration(builder2.build());
        } else {
            double d = liveConfig.liveEdgeOffset;
            // Only a non-negative offset sets a live configuration; 3.5 s becomes 3500 ms, while
            // -1 leaves none set.
            if (d >= 0.0d) {
                MediaItem.LiveConfiguration.Builder builder2 = new MediaItem.LiveConfiguration.Builder();
                builder2.setTargetOffsetMs(MediaTimeUtils.secondsToMillis(d));
                builder.setLiveConfiguration(builder2.build());
            }
        }
        String str = sourceConfig.url;
        builder.setUri(str == null ? null : Uri.parse(str));
        builder.setMimeType(SourceMimeType.toMimeType(sourceConfig));
        if (list != null) {
            // A null list leaves stream keys unset; otherwise the list is copied, so later changes
            // to the caller's list do not reach the item.
            builder.setStreamKeys(list.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(list)));
        }
        return builder;
    }
}
