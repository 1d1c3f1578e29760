/*
 * A single-method interface with no arguments, usable as a Kotlin or Java lambda.
 */
package com.bitmovin.player.api.advertising

/** Called before the ad SDK is initialized. */
fun interface BeforeInitializationCallback {
    fun beforeInitialization()
}
