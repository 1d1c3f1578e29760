/*
 * Has one abstract method, so a lambda can implement it. The returned array is sent in place of
 * the input.
 */
package com.bitmovin.player.api.drm

/**
 * Rewrites a DRM key request message before it is sent to the license server.
 */
fun interface PrepareMessageCallback {
    fun prepareMessage(keyMessage: ByteArray): ByteArray
}
