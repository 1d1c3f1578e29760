/*
 * Dagger factory that builds a new AssetFileLoader on each get call, taking the AssetManager and
 * ScopeProvider from its two providers.
 */
package com.bitmovin.player.core.thumbnail;

import android.content.res.AssetManager;

import com.bitmovin.player.base.internal.util.ScopeProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AssetFileLoaderFactory implements Factory {

    public final Provider assetManagerProvider;

    public final Provider scopeProviderFactory;

    public AssetFileLoaderFactory(Provider assetManagerProvider, Provider scopeProviderFactory) {
        this.assetManagerProvider = assetManagerProvider;
        this.scopeProviderFactory = scopeProviderFactory;
    }

    @Override
    public final Object get() {
        // The providers are raw, so a wrongly typed binding fails here with ClassCastException.
        AssetManager assetManager = (AssetManager) assetManagerProvider.get();
        ScopeProvider scopeProvider = (ScopeProvider) scopeProviderFactory.get();
        return new AssetFileLoader(assetManager, scopeProvider);
    }
}
