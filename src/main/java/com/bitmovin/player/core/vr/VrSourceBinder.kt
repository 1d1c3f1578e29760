/*
 * Binds VR rendering to the player's sources. Construction hands the sources to the VR controller
 * and registers for playlist transitions. It also pushes the default source's config to the
 * current renderer, sets stereo from that config, and installs a renderer-swap callback on the
 * holder. Each transition repeats the config push and stereo update. dispose undoes this: it
 * clears the callback, detaches the renderer, unregisters, and clears the controller's source.
 */
package com.bitmovin.player.core.vr

import app.vr.PlaylistTransitionHandler
import app.vr.RendererDetachAction
import app.vr.VrUpdateForwarder
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.source.ManifestSources
import com.bitmovin.player.core.vr2.VrController

internal class VrSourceBinder(
    val eventEmitter: EventEmitter2,
    val sourceProvider: ManifestSources,
    val orientationHandler: VrController,
    val vrApi: VrApi,
    val vrRendererHolder: VrRendererHolder
) : VrHandler {

    /**
     * One instance is kept so that each removeListener call matches an earlier addListener call.
     */
    val rendererListener = VrUpdateForwarder(this)

    var disposed = false

    init {
        orientationHandler.setPlayerSource(sourceProvider)

        val playlistTransitionHandler = PlaylistTransitionHandler(this)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, playlistTransitionHandler)

        val source = sourceProvider.getDefaultSources().config

        vrRendererHolder.renderer?.setSourceConfig(source)
        // This assignment goes through VrApi.setStereo, so the stereo mode follows the source's VR
        // config.
        vrApi.isStereo = source.vrConfig.isStereo

        // On a renderer swap the old renderer is unbound and the new one bound to the current
        // source (variant 2 of the merged BoundReceiverHandler, which cannot build whole).
        vrRendererHolder.onRendererChanged = { oldRenderer, newRenderer ->
            oldRenderer?.setSourceConfig(null)
            oldRenderer?.removeListener(rendererListener)
            newRenderer?.setSourceConfig(sourceProvider.getAlternateSources()?.config)
            newRenderer?.addListener(rendererListener)
        }
        // Only a renderer present at construction is attached here; later renderers get the
        // listener through the callback above.
        vrRendererHolder.renderer?.addListener(rendererListener)
    }

    /** The renderer and stereo mode follow the VR config of the source transitioned to. */
    fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        val source = event.to.config
        vrRendererHolder.renderer?.setSourceConfig(source)
        vrApi.isStereo = source.vrConfig.isStereo
    }

    override fun dispose() {
        // The callback is cleared first, so a renderer swap after dispose no longer binds a
        // renderer.
        vrRendererHolder.onRendererChanged = null

        vrRendererHolder.renderer?.removeListener(rendererListener)
        vrRendererHolder.renderer?.setSourceConfig(null)

        val detachAction = RendererDetachAction(this)
        eventEmitter.off(detachAction)
        // After this the controller holds no source.
        orientationHandler.setPlayerSource(null)

        disposed = true
    }
}
