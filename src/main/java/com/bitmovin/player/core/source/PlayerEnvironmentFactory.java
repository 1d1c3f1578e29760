/*
 * Creates a new DefaultPlayerEnvironment on every get, reading the Context and the PlayerConfig
 * from the two providers at that moment. The providers are raw, so the casts fail at runtime if a
 * provider yields another type.
 */
package com.bitmovin.player.core.source;

import android.content.Context;

import com.bitmovin.player.api.PlayerConfig;

import javax.inject.Provider;

/** Dagger factory of the player's DefaultPlayerEnvironment, from the graph's context and config. */
public final class PlayerEnvironmentFactory implements tm.b_2 {
    public final Provider contextProvider;
    public final Provider playerConfigProvider;

    public PlayerEnvironmentFactory(Provider contextProvider, Provider playerConfigProvider) {
        this.contextProvider = contextProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    @Override
    public Object get() {
        return new DefaultPlayerEnvironment((Context) contextProvider.get(), (PlayerConfig) playerConfigProvider.get());
    }
}
