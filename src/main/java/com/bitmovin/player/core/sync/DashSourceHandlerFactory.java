/*
 * Supplies a new DashSourceHandler on each get() call from six stored providers. The providers are
 * kept in the order scope provider, source id, store, event emitter, engine, timeline, which
 * differs from the handler's constructor order, so get() reorders them. create is a static
 * shorthand for the constructor.
 */
package com.bitmovin.player.core.sync;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.SegmentTimeline;

import javax.inject.Provider;

public final class DashSourceHandlerFactory
    implements tm.b_2 {
  public final Provider scopeProviderProvider;
  public final Provider sourceIdProvider;
  public final Provider storeProvider;
  public final Provider eventEmitterProvider;
  public final Provider exoPlayerProvider;
  public final Provider scheduleProvider;

  public DashSourceHandlerFactory(Provider provider, Provider provider2,
      Provider provider3, Provider provider4,
      Provider provider5, Provider provider6) {
    this.scopeProviderProvider = provider;
    this.sourceIdProvider = provider2;
    this.storeProvider = provider3;
    this.eventEmitterProvider = provider4;
    this.exoPlayerProvider = provider5;
    this.scheduleProvider = provider6;
  }

  public static DashSourceHandlerFactory create(
      Provider provider,
      Provider provider2,
      Provider provider3,
      Provider provider4,
      Provider provider5,
      Provider provider6) {
    return new DashSourceHandlerFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }

  @Override
  public final Object get() {
    // Arguments follow the handler's order: scope provider, store, timeline, event emitter,
    // engine, then source id. A provider paired with the wrong field shows up only as a
    // ClassCastException here.
    return new DashSourceHandler((ScopeProvider) this.scopeProviderProvider.get(), (SourceStore2) this.storeProvider.get(),
        (SegmentTimeline) this.scheduleProvider.get(), (SourceEventEmitter2) this.eventEmitterProvider.get(),
        (PlaybackEngine) this.exoPlayerProvider.get(), (String) this.sourceIdProvider.get());
  }
}
