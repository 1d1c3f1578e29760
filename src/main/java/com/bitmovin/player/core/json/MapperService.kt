/*
 * Gives Java callers a static json() that returns whatever LazyServiceAccessor.getDefault()
 * returns.
 */
package com.bitmovin.player.core.json

import com.bitmovin.player.core.flow.LazyServiceAccessor
import kotlinx.serialization.json.Json

/** The player's Json under the name the licence manager reads it by: the one [LazyServiceAccessor] holds. */
object MapperService {
    @JvmStatic
    fun json(): Json = LazyServiceAccessor.getDefault()
}
