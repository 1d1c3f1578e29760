/*
 * Despite its name, get() returns a new SourceSyncController, not an HlsSourceHandler, built from
 * five providers read on each call. The providers are stored as scope provider, state store, event
 * emitter, manifest sources, engine, and get() reorders them to the controller's order. create is
 * a static shorthand for the constructor.
 */
package com.bitmovin.player.core.sync;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class HlsSourceHandlerFactory
    implements tm.b_2 {
  public final Provider scopeProviderProvider;
  public final Provider stateStoreProvider;
  public final Provider eventEmitterProvider;
  public final Provider manifestSourcesProvider;
  public final Provider exoPlayerProvider;

  public HlsSourceHandlerFactory(Provider provider, Provider provider2,
      Provider provider3, Provider provider4,
      Provider provider5) {
    this.scopeProviderProvider = provider;
    this.stateStoreProvider = provider2;
    this.eventEmitterProvider = provider3;
    this.manifestSourcesProvider = provider4;
    this.exoPlayerProvider = provider5;
  }

  public static HlsSourceHandlerFactory create(Provider provider,
      Provider provider2,
      Provider provider3, Provider provider4,
      Provider provider5) {
    return new HlsSourceHandlerFactory(provider, provider2, provider3, provider4, provider5);
  }

  @Override
  public final Object get() {
    // Controller order is scope provider, manifest sources, state store, event emitter, engine.
    return new SourceSyncController((ScopeProvider) this.scopeProviderProvider.get(), (ManifestSources) this.manifestSourcesProvider.get(),
        (StateStore2) this.stateStoreProvider.get(), (EventEmitter2) this.eventEmitterProvider.get(),
        (PlaybackEngine) this.exoPlayerProvider.get());
  }
}
