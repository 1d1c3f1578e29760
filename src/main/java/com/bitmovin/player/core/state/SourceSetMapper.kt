/*
 * Returns a copy of the old map with periodId mapped to the available audio tracks, overwriting an
 * earlier entry for that period. The old value must be a Map.
 */
package com.bitmovin.player.core.state

internal class SourceSetMapper(private val source: SourceCommand.UpdateAvailableAudio) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(old: Any?): Any? =
        (old as Map<Any?, Any?>).plus(
            (source as SourceCommand.UpdateAvailableAudio).periodId to source.tracks
        )
}
