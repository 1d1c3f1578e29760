package com.bitmovin.player.core.connection

/**
 * The extension form that Kotlin callers use; hands on to [ConnectionStates.isConnectedOrConnecting].
 */
internal fun ConnectionState.isConnectedOrConnecting(): Boolean =
    ConnectionStates.isConnectedOrConnecting(this)
