/*
 * Dependency provider whose get call builds a VrSourceBinder, despite the factory's name. It draws
 * on five injected providers: event emitter, manifest sources, VR controller, VR API and renderer
 * holder.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.vr2.VrController;

import javax.inject.Provider;

import tm.b_2;

public final class VrGLSurfaceViewFactory implements b_2 {
    public final Provider eventEmitterProvider;
    public final Provider manifestSourcesProvider;
    public final Provider vrApiProvider;
    public final Provider vrControllerProvider;
    public final Provider rendererHolderProvider;

    public VrGLSurfaceViewFactory(
            Provider eventEmitterProvider,
            Provider manifestSourcesProvider,
            Provider vrControllerProvider,
            Provider vrApiProvider,
            Provider rendererHolderProvider
    ) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.manifestSourcesProvider = manifestSourcesProvider;
        this.vrControllerProvider = vrControllerProvider;
        this.vrApiProvider = vrApiProvider;
        this.rendererHolderProvider = rendererHolderProvider;
    }

    @Override
    public final Object get() {
        // Each get call asks every provider once, so those providers decide whether the binder's
        // dependencies are shared or fresh.
        return new VrSourceBinder(
            (EventEmitter2) this.eventEmitterProvider.get(),
            (ManifestSources) this.manifestSourcesProvider.get(),
            (VrController) this.vrControllerProvider.get(),
            (VrApi) this.vrApiProvider.get(),
            (VrRendererHolder) this.rendererHolderProvider.get()
        );
    }

    /**
     * Static shortcut to the constructor. The arguments are positional and all typed Provider, so
     * their order must match exactly: emitter, manifest sources, controller, VR API, renderer
     * holder. This differs from the order the fields are declared in.
     */
    public static VrGLSurfaceViewFactory create(
            Provider eventEmitterProvider,
            Provider manifestSourcesProvider,
            Provider vrControllerProvider,
            Provider vrApiProvider,
            Provider rendererHolderProvider
    ) {
        return new VrGLSurfaceViewFactory(
            eventEmitterProvider,
            manifestSourcesProvider,
            vrControllerProvider,
            vrApiProvider,
            rendererHolderProvider
        );
    }
}
