package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal class AudioQualityMapper(private val action: SourceAction) : (AudioQuality?) -> Any? {
    override fun invoke(quality: AudioQuality?): Any? {
        return (action as SourceAction.SetAudioQuality).quality
    }
}
