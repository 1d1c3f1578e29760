/*
 * Has one abstract method, so a lambda can implement it. The returned array is passed on in place
 * of the input.
 */
package com.bitmovin.player.api.drm

/**
 * Rewrites the license server's response before it is handed to the DRM module.
 */
fun interface PrepareLicenseCallback {
    fun prepareLicense(licenseResponse: ByteArray): ByteArray
}
