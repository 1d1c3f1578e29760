package com.bitmovin.player.api.deficiency.exception

/**
 * The DRM configuration cannot be used: there is none, it is of a kind the player does not
 * support, or the device cannot open its scheme ([cause] then says why).
 */
class UnsupportedDrmException @JvmOverloads constructor(cause: Throwable? = null) : Exception(cause)
