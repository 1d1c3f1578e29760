/*
 * Supplies a new HlsSourceHandler on each get() call from six stored providers. The source id
 * provider comes first here, whereas HlsSourceHandler takes the source id last. create is a static
 * shorthand for the constructor.
 */
package com.bitmovin.player.core.sync;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.SegmentTimeline;

import javax.inject.Provider;

public final class HlsSourceHandlerFactory2
    implements tm.b_2 {
  public final Provider sourceIdProvider;
  public final Provider scopeProviderProvider;
  public final Provider storeProvider;
  public final Provider eventEmitterProvider;
  public final Provider exoPlayerProvider;
  public final Provider scheduleProvider;

  public HlsSourceHandlerFactory2(Provider provider, Provider provider2,
      Provider provider3, Provider provider4,
      Provider provider5, Provider provider6) {
    this.sourceIdProvider = provider;
    this.scopeProviderProvider = provider2;
    this.storeProvider = provider3;
    this.eventEmitterProvider = provider4;
    this.exoPlayerProvider = provider5;
    this.scheduleProvider = provider6;
  }

  public static HlsSourceHandlerFactory2 create(Provider provider,
      Provider provider2,
      Provider provider3, Provider provider4,
      Provider provider5, Provider provider6) {
    return new HlsSourceHandlerFactory2(provider, provider2, provider3, provider4, provider5, provider6);
  }

  @Override
  public final Object get() {
    // Reordered to the handler's order: scope provider, store, timeline, event emitter, engine,
    // source id. The source id provider must yield a String or this cast throws.
    return new HlsSourceHandler((ScopeProvider) this.scopeProviderProvider.get(), (SourceStore2) this.storeProvider.get(),
        (SegmentTimeline) this.scheduleProvider.get(), (SourceEventEmitter2) this.eventEmitterProvider.get(),
        (PlaybackEngine) this.exoPlayerProvider.get(), (String) this.sourceIdProvider.get());
  }
}
