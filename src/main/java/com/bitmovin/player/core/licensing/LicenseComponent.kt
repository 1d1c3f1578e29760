/*
 * A Disposable licence check whose work begins only when start() is called.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.base.internal.Disposable

/** The player's licence check: started when the player is created, disposed with the player. */
interface LicenseComponent : Disposable {
    fun start()
}
