/*
 * Holds the current VR renderer. Assignments pass through RendererChangeObserver, with an optional
 * onRendererChanged callback.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrRenderer

internal class VrRendererHolder(renderer: VrRenderer?) {

    var renderer: VrRenderer? by RendererChangeObserver(renderer, this)

    var onRendererChanged: ((VrRenderer?, VrRenderer?) -> Unit)? = null
}
