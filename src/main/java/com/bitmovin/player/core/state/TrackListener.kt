/*
 * Returns the period uid from a SetActivePeriodId action, discarding the previous one. Any other
 * action throws ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.core.source2.MediaUid

internal class TrackListener(private val action: SourceCommand) : (MediaUid?) -> Any? {
    override fun invoke(periodUid: MediaUid?): Any? {
        return (action as SourceCommand.SetActivePeriodId).periodUid
    }
}
