/*
 * Re-exports the shared automatic VideoQuality constant from VideoQualitySource under another
 * class.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

public final class DefaultVideoQuality {

    public static final VideoQuality AUTO_QUALITY = VideoQualitySource.AUTO_QUALITY;
}
