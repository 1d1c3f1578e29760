/*
 * Reports the loading lifecycle of one source, identified by sourceId, to a source store and an
 * event emitter. load() moves the store to Loading and emits a Load event. onPrepared() later runs
 * every callback in listeners, moves the store to Loaded and emits Loaded. Both events carry the
 * source looked up by id at the moment of emitting.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceCommand;
import com.bitmovin.player.core.state.SourceStore2;

import java.util.ArrayList;

public final class SourceItem implements SourceLoader {
   public final String sourceId;
   public final SourceEventEmitter2 eventEmitter;
   public final SourceStore2 store;
   public final ManifestSources sourceProvider;
   /**
    * Public and raw; this class adds nothing to it, and onPrepared invokes each element in list
    * order.
    */
   public final ArrayList listeners;

   public SourceItem(String sourceId, SourceEventEmitter2 eventEmitter, SourceStore2 store, ManifestSources sourceProvider) {
      this.sourceId = sourceId;
      this.eventEmitter = eventEmitter;
      this.store = store;
      this.sourceProvider = sourceProvider;
      this.listeners = new ArrayList();
   }

   @Override
   public final synchronized void onPrepared() {
      // Listeners run before Loaded is dispatched, so one that throws skips both the store update
      // and the Loaded event.
      for (ln.a_2 listener : (ArrayList<ln.a_2>) this.listeners) {
         listener.invoke();
      }

      this.store.dispatch(new SourceCommand.SetLoadingState(this.sourceId, LoadingState.Loaded));
      this.eventEmitter.emit(new SourceEvent.Loaded(this.sourceProvider.getSource(this.sourceId)));
   }

   @Override
   public final void load() {
      // Unlike onPrepared and release, this method is not synchronized; the store update comes
      // before the Load event.
      this.store.dispatch(new SourceCommand.SetLoadingState(this.sourceId, LoadingState.Loading));
      SourceEventEmitter2 emitter = this.eventEmitter;
      PlaybackSource source = this.sourceProvider.getSource(this.sourceId);
      emitter.emit(new SourceEvent.Load(source));
   }

   // Nothing to release.
   @Override
   public final synchronized void release() {
   }
}
