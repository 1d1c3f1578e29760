/*
 * Replaces the video download quality with the one from a SetVideoDownloadQuality action, ignoring
 * the old value. Any other action throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.video.quality.VideoQuality

internal class VideoQualityMapper(private val action: SourceCommand) : (VideoQuality?) -> Any? {
    override fun invoke(quality: VideoQuality?): Any? {
        return (action as SourceCommand.SetVideoDownloadQuality).downloadQuality
    }
}
