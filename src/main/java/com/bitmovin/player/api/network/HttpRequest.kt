package com.bitmovin.player.api.network

/**
 * An HTTP request as the player is about to send it; a [PreprocessHttpRequestCallback] may hand
 * back a changed copy. [method] is "GET", "POST" or "HEAD".
 */
open class HttpRequest(
    @JvmField var url: String,
    @JvmField var method: String,
    @JvmField var headers: Map<String, String>?,
    @JvmField var body: ByteArray?,
)
