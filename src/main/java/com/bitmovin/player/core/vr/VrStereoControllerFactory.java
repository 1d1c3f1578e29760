/*
 * Builds a VrApiImpl from three providers, for the event emitter, the VR controller and the
 * renderer holder.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.vr2.VrController;

import javax.inject.Provider;

import tm.b_2;

public final class VrStereoControllerFactory implements b_2 {
    public final Provider eventEmitterProvider;
    public final Provider vrControllerProvider;
    public final Provider rendererHolderProvider;

    public VrStereoControllerFactory(
            Provider eventEmitterProvider,
            Provider vrControllerProvider,
            Provider rendererHolderProvider
    ) {
        this.eventEmitterProvider = eventEmitterProvider;
        this.vrControllerProvider = vrControllerProvider;
        this.rendererHolderProvider = rendererHolderProvider;
    }

    @Override
    public final Object get() {
        // The providers are read once per get call, in emitter, controller, holder order, matching
        // the positions of VrApiImpl's constructor parameters.
        return new VrApiImpl(
            (EventEmitter2) this.eventEmitterProvider.get(),
            (VrController) this.vrControllerProvider.get(),
            (VrRendererHolder) this.rendererHolderProvider.get()
        );
    }
}
