/*
 * Pairs source updates from the cast side with disposal, so its owner pushes sources and later
 * releases it.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.source.PlaybackSource

/** Told which source the cast session currently plays; null when there is none. */
internal interface CastSourceListener : Disposable {
    fun updateSource(source: PlaybackSource?)
}
