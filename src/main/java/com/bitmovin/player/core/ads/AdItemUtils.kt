/*
 * Reads an ad item's source type and lists the player event classes treated as playback events.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent

internal fun AdItem.getAdSourceType(): AdSourceType {
    // Only the first source counts, and an item with no sources gives Unknown.
    return sources.firstOrNull()?.type ?: AdSourceType.Unknown
}

internal val playbackEventClasses = listOf(
    PlayerEvent.Play::class,
    PlayerEvent.Playing::class,
    PlayerEvent.Paused::class,
    PlayerEvent.TimeChanged::class,
)
