package com.bitmovin.player.api.drm

import com.bitmovin.player.api.network.HttpRequest

/**
 * A license request together with the DRM [drmData] it was made for.
 */
class DrmRequest(
    @JvmField val drmData: DrmData,
    url: String,
    headers: Map<String, String>?,
    body: ByteArray?,
    method: String,
) : HttpRequest(url, method, headers, body)
