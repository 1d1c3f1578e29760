/*
 * Ignores the old value and replaces it with the command's remote subtitle track list.
 */
package com.bitmovin.player.core.state

internal class ListSourceMapper(private val source: SourceCommand.SetRemoteSubtitleTracks) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.tracks
}
