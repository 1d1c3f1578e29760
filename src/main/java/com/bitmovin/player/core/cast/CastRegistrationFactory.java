/*
 * Builds a CastSessionRegistration from a cast context and a session listener, reading each
 * provider once per get(). The registration's constructor attaches the listener, so every get()
 * call adds one listener to the session manager.
 */
package com.bitmovin.player.core.cast;

import javax.inject.Provider;

/**
 * Creates {@link CastSessionRegistration} instances from the injected providers.
 */
public final class CastRegistrationFactory implements tm.b_2 {

    public final Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider;
    public final Provider<CastSessionListener> listenerProvider;

    public CastRegistrationFactory(
        Provider<com.google.android.gms.cast.framework.CastContext> castContextProvider,
        Provider<CastSessionListener> listenerProvider
    ) {
        this.castContextProvider = castContextProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        return new CastSessionRegistration(castContextProvider.get(), listenerProvider.get());
    }
}
