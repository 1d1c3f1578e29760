/*
 * Supplies a new CastSourceLoader on each get() call, pulling one value from each of its six
 * providers and casting it to the type the loader's constructor expects. The providers are stored
 * once at construction and never replaced, so every loader sees whatever those providers return at
 * the moment get() runs.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.util.EmptyContainer;
import com.google.android.gms.internal.ads.q21;

import javax.inject.Provider;

public final class CastLoaderFactory
    implements tm.b_2 {
  public final Provider playerConfigProvider;
  public final Provider dependencyCreatorProvider;
  public final Provider manifestSourcesProvider;
  public final Provider castContextProvider;
  public final Provider castMediaLoaderProvider;
  public final Provider castPlayerApiProvider;

  public CastLoaderFactory(q21 playerConfigProvider, Provider provider,
      Provider provider2, Provider provider3,
      Provider provider4, Provider provider5) {
    this.playerConfigProvider = playerConfigProvider;
    this.dependencyCreatorProvider = provider;
    this.manifestSourcesProvider = provider2;
    this.castContextProvider = provider3;
    this.castMediaLoaderProvider = provider4;
    this.castPlayerApiProvider = provider5;
  }

  @Override
  public final Object get() {
    // Each value is cast without a check, so a provider that yields the wrong type fails here with
    // a ClassCastException.
    return new CastSourceLoader((PlayerConfig) this.playerConfigProvider.get(), (EmptyContainer) this.dependencyCreatorProvider.get(),
        (ManifestSources) this.manifestSourcesProvider.get(), (com.google.android.gms.cast.framework.CastContext) this.castContextProvider.get(),
        (CastMediaLoader) this.castMediaLoaderProvider.get(), (CastPlayerApi) this.castPlayerApiProvider.get());
  }
}
