/*
 * Replaces the audio download quality with the one from a SetAudioDownloadQuality action, ignoring
 * the old value. Any other action throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal class AudioQualityMapper(private val action: SourceCommand) : (AudioQuality?) -> Any? {
    override fun invoke(quality: AudioQuality?): Any? {
        return (action as SourceCommand.SetAudioDownloadQuality).downloadQuality
    }
}
