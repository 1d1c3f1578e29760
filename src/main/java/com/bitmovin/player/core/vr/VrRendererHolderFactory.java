/*
 * Builds a VrRendererHolder around the VrRenderer taken from the injected provider, calling that
 * provider once per get.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrRenderer;

import javax.inject.Provider;

import tm.b_2;

public final class VrRendererHolderFactory implements b_2 {
    public final Provider rendererProvider;

    public VrRendererHolderFactory(Provider provider) {
        this.rendererProvider = provider;
    }

    @Override
    public final Object get() {
        return new VrRendererHolder((VrRenderer) this.rendererProvider.get());
    }
}
