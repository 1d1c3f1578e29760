/*
 * Returns a copy of the period-to-audio-selection map in which the command's period entry is added
 * or replaced.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.audio.AudioSelection
import com.bitmovin.player.core.source2.CombinedPeriodId

internal class AudioTrackMapLambda(private val state: SourceCommand) :
    (Map<CombinedPeriodId, AudioSelection?>) -> Map<CombinedPeriodId, AudioSelection?> {
    override fun invoke(
        it: Map<CombinedPeriodId, AudioSelection?>
    )= (state as SourceCommand.UpdateSelectedAudio).let { cmd ->
        it + (cmd.periodId to cmd.track?.let {
                track -> AudioSelection(track, cmd.quality, cmd.isQualityAutoSelected)
        })
    }
}
