package com.bitmovin.player.casting.data.caf

import kotlinx.serialization.Serializable

/**
 * The DRM settings sent to a cast receiver with a source: the DRM system, the licence URL (for
 * ClearKey a data URL holding the keys), the licence request headers, and whether licence
 * requests go with credentials.
 */
@Serializable
data class CafDrmConfig(
    val type: CafDrmType,
    val licenseUrl: String,
    val headers: Map<String, String>,
    val withCredentials: Boolean,
)
