/*
 * Ignores the old value and replaces it with the command's side-loaded subtitle track list.
 */
package com.bitmovin.player.core.state

internal class ListValueMapper(private val source: SourceCommand.SetSideLoadedSubtitleTracks) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.tracks
}
