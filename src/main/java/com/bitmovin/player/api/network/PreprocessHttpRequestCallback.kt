/*
 * A single-method interface, usable as a lambda, whose returned Future carries the request to
 * send.
 */
package com.bitmovin.player.api.network

import java.util.concurrent.Future

/**
 * Lets the app change a request before the player sends it; the player waits for the future.
 */
fun interface PreprocessHttpRequestCallback {
    fun preprocessHttpRequest(type: HttpRequestType, request: HttpRequest): Future<HttpRequest>
}
