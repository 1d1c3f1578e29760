/*
 * Builds its result from no inputs; the ScopeModule and ScopeProvider companions are touched first
 * but take no part in the returned ScopeProviderImpl.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.base.dispatch.ScopeProviderImpl;
import com.bitmovin.player.base.internal.util.ScopeProvider;

import tm.b_2;

/**
 * Each call returns a new ScopeProviderImpl instance.
 */
public final class ScopeFactory implements b_2 {
    @Override
    public final Object get() {
        ScopeModule.INSTANCE.getClass();
        ScopeProvider.Companion.getClass();
        return new ScopeProviderImpl();
    }
}
