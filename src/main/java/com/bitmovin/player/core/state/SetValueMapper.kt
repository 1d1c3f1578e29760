package com.bitmovin.player.core.state

/**
 * Returns a new set with the command's subtitle track id added; old must be a Set of strings.
 */
internal class SetValueMapper(private val source: SourceCommand.DenylistSubtitleTrack) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(old: Any?): Any? = (old as Set<String?>).plus(source.subtitleTrack.id)
}
