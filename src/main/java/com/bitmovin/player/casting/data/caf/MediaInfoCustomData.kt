package com.bitmovin.player.casting.data.caf

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The custom data of a source's media info in a cast load request: its DRM settings (if any),
 * the source's metadata, and the request options for the receiver.
 */
@Serializable
data class MediaInfoCustomData(
    val drm: CafDrmConfig?,
    val metadata: Map<String, String>?,
    @Contextual val options: CafSourceOptions,
)
