/*
 * Replaces the buffered audio range with the one from a SetBufferedAudioRange action. Any other
 * action throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.buffer.BufferTimeRange

internal class ErrorStateMapper(private val action: SourceCommand) : (BufferTimeRange) -> Any? {
    override fun invoke(range: BufferTimeRange): Any? {
        return (action as SourceCommand.SetBufferedAudioRange).bufferedRange
    }
}
