package com.bitmovin.player.api.deficiency.exception

/** A DRM session failed; [cause] is the media library's session failure. */
class DrmSessionException @JvmOverloads constructor(cause: Throwable? = null) : Exception(cause)
