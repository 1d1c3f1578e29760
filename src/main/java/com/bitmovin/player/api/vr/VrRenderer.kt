/*
 * Declares a renderer that is bound to one source config at a time, where null unbinds it. Callers
 * register UpdateCallback listeners through the add and remove methods to receive per-frame time
 * deltas.
 */
package com.bitmovin.player.api.vr

import com.bitmovin.player.api.source.SourceConfig

/**
 * Draws VR content. It reads the VR settings of the current source and reports each frame to its
 * listeners.
 */
interface VrRenderer {
    /** The source whose VR settings are rendered; null when no source is bound. */
    fun setSourceConfig(sourceConfig: SourceConfig?)

    fun addListener(listener: UpdateCallback)

    fun removeListener(listener: UpdateCallback)

    /** Called once per rendered frame. */
    fun interface UpdateCallback {
        /** [deltaSeconds] is the time since the previous frame. */
        fun onUpdate(deltaSeconds: Double)
    }
}
