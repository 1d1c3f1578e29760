/*
 * Supplies the Cast framework's shared CastContext for the context from contextProvider. Both
 * providers are read on every get call, but only the context shapes the result.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;

import com.bitmovin.player.core.util.EmptyContainer;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class CastContextFactory implements b_2 {

    public final Provider dependencyCreatorProvider;

    public final Provider contextProvider;

    public CastContextFactory(Provider dependencyCreatorProvider, Provider contextProvider) {
        this.dependencyCreatorProvider = dependencyCreatorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The EmptyContainer is fetched and passed to c.r but never used to build the CastContext,
        // so asking for it here only makes its provider run.
        EmptyContainer emptyContainer = (EmptyContainer) this.dependencyCreatorProvider.get();
        Context context = (Context) this.contextProvider.get();
        CastModule.INSTANCE.getClass();
        c.r(emptyContainer, "dependencyCreator");
        c.r(context, "context");
        // getSharedInstance hands back the one CastContext of the app, so repeated get calls yield
        // the same object rather than new ones.
        com.google.android.gms.cast.framework.CastContext castContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context);
        c.q(castContext, "getSharedInstance(...)");
        return castContext;
    }
}
