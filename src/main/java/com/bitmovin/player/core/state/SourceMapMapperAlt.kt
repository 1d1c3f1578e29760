/*
 * Returns a copy of the old map with periodId mapped to the manifest subtitle tracks, replacing
 * any earlier entry for that period. The old value must be a Map.
 */
package com.bitmovin.player.core.state

internal class SourceMapMapperAlt(private val source: SourceCommand.UpdateManifestSubtitleTracks) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(old: Any?): Any? =
        (old as Map<Any?, Any?>).plus(
            (source as SourceCommand.UpdateManifestSubtitleTracks).periodId to source.tracks
        )
}
