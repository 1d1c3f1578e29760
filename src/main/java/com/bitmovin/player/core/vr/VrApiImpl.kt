/*
 * Implements VrApi mostly by passing calls straight to VrController: viewing direction, gyroscope
 * state, change threshold and event interval all live in the controller and are read back from it.
 * Stereo mode is the one value held here, in a property delegated to StereoChangeObserver. A
 * renderer passed in is written to the shared VrRendererHolder, so its change callback runs.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.vr2.VrController

internal class VrApiImpl(
    val eventEmitter: EventEmitter2,
    val orientationHandler: VrController,
    val vrRendererHolder: VrRendererHolder
) : VrApi {

    /**
     * Reads and writes pass through StereoChangeObserver, starting from false. isStereo and
     * setStereo only read and assign this property.
     */
    private var stereoMode: Boolean by StereoChangeObserver(false, this)

    override fun isStereo(): Boolean = stereoMode

    override fun setStereo(stereo: Boolean) {
        this.stereoMode = stereo
    }

    override fun getViewingDirection(): ViewingDirection {
        return orientationHandler.getRenderedDirection()
    }

    override fun isGyroscopeEnabled(): Boolean {
        return orientationHandler.isGyroscopeEnabled()
    }

    override fun moveViewingDirection(direction: Vector3) {
        orientationHandler.setTargetOrientation(direction)
    }

    override fun getViewingDirectionChangeEventInterval(): Double {
        return orientationHandler.getEventInterval()
    }

    override fun setViewingDirectionChangeThreshold(threshold: Double) {
        orientationHandler.setChangeThreshold(threshold)
    }

    override fun setOrientationProvider(orientationProvider: OrientationProvider?) {
        orientationHandler.setOrientationProvider(orientationProvider)
    }

    override fun setViewingDirection(direction: ViewingDirection?) {
        orientationHandler.setViewingDirection(direction)
    }

    override fun getViewingDirectionChangeThreshold(): Double {
        return orientationHandler.getChangeThreshold()
    }

    override fun setViewingDirectionChangeEventInterval(interval: Double) {
        orientationHandler.setEventInterval(interval)
    }

    override fun setVrRenderer(renderer: VrRenderer?) {
        // A null renderer is ignored, so setVrRenderer(null) keeps the current renderer rather
        // than clearing it.
        if (renderer != null) {
            vrRendererHolder.renderer = renderer
        }
    }

    override fun setGyroscopeEnabled(enabled: Boolean) {
        // No flag is kept here. isGyroscopeEnabled asks the controller, so it reports whatever
        // state the controller ends up in.
        if (enabled) {
            orientationHandler.startGyroscope()
        } else {
            orientationHandler.stopGyroscope()
        }
    }
}
