/*
 * Replaces the playback suppression reason, which may be null, with the one from a
 * SetPlaybackSuppressed action. The old value is ignored.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.playback2.PlaybackSuppressionReason

internal class SourceLoadMapper(private val action: PlayerAction) : (PlaybackSuppressionReason?) -> Any? {
    override fun invoke(event: PlaybackSuppressionReason?): Any? {
        return (action as PlayerAction.SetPlaybackSuppressed).reason
    }
}
