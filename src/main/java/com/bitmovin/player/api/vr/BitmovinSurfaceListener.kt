/*
 * A single-method interface, usable as a lambda, that receives the android.view.Surface to render
 * into.
 */
package com.bitmovin.player.api.vr

import android.view.Surface

/**
 * Told when the surface that video frames are rendered into becomes available.
 */
fun interface BitmovinSurfaceListener {
    fun onSurfaceAvailable(surface: Surface)
}
