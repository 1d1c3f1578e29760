/*
 * Discards the current list and returns the tracks of its SetRemoteAudioTracks command.
 */
package com.bitmovin.player.core.state

internal class TrackListSelectorLambda(private val state: SourceCommand) : (List<*>) -> List<*> {
    override fun invoke(it: List<*>) = (state as SourceCommand.SetRemoteAudioTracks).tracks
}
