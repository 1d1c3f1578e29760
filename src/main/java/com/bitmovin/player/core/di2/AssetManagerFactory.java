/*
 * Supplies the AssetManager of the Context from contextProvider, fetching the context again on
 * every get call.
 */
package com.bitmovin.player.core.di2;

import android.content.Context;
import android.content.res.AssetManager;

import ci.c;

import javax.inject.Provider;

import tm.b_2;

public final class AssetManagerFactory implements b_2 {

    public final ManifestParser module;

    public final Provider contextProvider;

    public AssetManagerFactory(ManifestParser module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // module takes no part in the result; this call only throws NullPointerException when
        // module is null.
        this.module.getClass();
        c.r(context, "context");
        AssetManager assets = context.getAssets();
        c.q(assets, "getAssets(...)");
        return assets;
    }
}
