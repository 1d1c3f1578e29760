/*
 * Ignores the incoming quality and returns the quality from its SetPreferredAudioQuality command;
 * any other command type makes the cast throw.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.media.audio.quality.AudioQuality

internal class AudioQualityLambda(private val state: SourceCommand) : (AudioQuality) -> AudioQuality {
    override fun invoke(it: AudioQuality) = (state as SourceCommand.SetPreferredAudioQuality).quality
}
