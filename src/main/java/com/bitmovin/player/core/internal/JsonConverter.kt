/*
 * Exposes the flow package's eventJson as a static json property, so Java callers can read it.
 */
package com.bitmovin.player.core.internal

import com.bitmovin.player.core.flow.eventJson
import kotlinx.serialization.json.Json

/** Gives the player's [Json], which encodes and decodes its events, configs and media types. */
object JsonConverter {
    @JvmStatic
    val json: Json
        get() = eventJson
}
