/*
 * Builds a SourceItem from four providers, resolving the id, emitter, store and source lookup on
 * each get() call and returning a new item. It has no static create method.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import javax.inject.Provider;

public final class SourceItemFactory implements tm.b_2 {
   public final Provider sourceId;
   public final Provider eventEmitter;
   public final Provider store;
   public final Provider sourceProvider;

   public SourceItemFactory(Provider sourceId, Provider eventEmitter, Provider store, Provider sourceProvider) {
      this.sourceId = sourceId;
      this.eventEmitter = eventEmitter;
      this.store = store;
      this.sourceProvider = sourceProvider;
   }

   @Override
   public final Object get() {
      // The id itself comes from a provider, so each item gets whatever string that provider
      // returns on this call.
      String sourceId = (String)this.sourceId.get();
      SourceEventEmitter2 eventEmitter = (SourceEventEmitter2)this.eventEmitter.get();
      SourceStore2 store = (SourceStore2)this.store.get();
      ManifestSources sourceProvider = (ManifestSources)this.sourceProvider.get();
      return new SourceItem(sourceId, eventEmitter, store, sourceProvider);
   }
}
