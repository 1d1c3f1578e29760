/*
 * Each get() call builds a new ContextBackedResolver around the Context drawn from the provider,
 * so each resolver instance keeps its own cached Resolution.
 */
package com.bitmovin.player.core.util;

import android.content.Context;

import javax.inject.Provider;

import tm.b_2;

public final class ContextServiceFactory implements b_2 {
    public final Provider contextProvider;

    public ContextServiceFactory(Provider provider) {
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        return new ContextBackedResolver((Context) this.contextProvider.get());
    }
}
