package com.bitmovin.player.api.network

/**
 * A loaded HTTP response: the [request] it answers, the final [url], the [status] code, the
 * response [headers] (repeated values joined with commas) and the whole [body].
 */
class HttpResponse(
    @JvmField val request: HttpRequest,
    @JvmField val url: String,
    @JvmField val status: Int,
    @JvmField val headers: Map<String, String>,
    @JvmField val body: ByteArray,
)
