/*
 * Adds a position string, in AdItem's format, to AdConfig.
 */
package com.bitmovin.player.api.advertising

/** An ad config with the [position] where the break plays (see [AdItem.position]). */
interface AdBreakConfig : AdConfig {
    val position: String
}
