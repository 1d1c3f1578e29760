/*
 * Builds LocalStartOffsetService instances from six javax.inject Providers, one per constructor
 * argument. The constructor and create only store the providers. Nothing is resolved until get(),
 * which reads every provider in constructor order, casts each result and returns a new service.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.playback3.LiveTimeShiftSource;
import com.bitmovin.player.core.playback3.TimeShiftListener;
import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class LocalStartOffsetServiceFactory implements tm.b_2 {
   /**
    * The providers are raw; the casts in get() fix what each must supply, and a wrong type fails
    * there with ClassCastException.
    */
   public final Provider store;
   public final Provider sourceProvider;
   public final Provider scopeProvider;
   public final Provider timeShiftService;
   public final Provider seekService;
   public final Provider liveEdgeProvider;

   public LocalStartOffsetServiceFactory(Provider store, Provider sourceProvider, Provider scopeProvider, Provider timeShiftService, Provider seekService, Provider liveEdgeProvider) {
      this.store = store;
      this.sourceProvider = sourceProvider;
      this.scopeProvider = scopeProvider;
      this.timeShiftService = timeShiftService;
      this.seekService = seekService;
      this.liveEdgeProvider = liveEdgeProvider;
   }

   /**
    * Static shortcut for the constructor, taking the same arguments in the same order.
    */
   public static LocalStartOffsetServiceFactory create(Provider store, Provider sourceProvider, Provider scopeProvider, Provider timeShiftService, Provider seekService, Provider liveEdgeProvider) {
      return new LocalStartOffsetServiceFactory(store, sourceProvider, scopeProvider, timeShiftService, seekService, liveEdgeProvider);
   }

   @Override
   public final Object get() {
      StateStore2 store = (StateStore2)this.store.get();
      ManifestSources sourceProvider = (ManifestSources)this.sourceProvider.get();
      ScopeProvider scopeProvider = (ScopeProvider)this.scopeProvider.get();
      TimeShiftService timeShiftService = (TimeShiftService)this.timeShiftService.get();
      TimeShiftListener seekService = (TimeShiftListener)this.seekService.get();
      LiveTimeShiftSource liveEdgeProvider = (LiveTimeShiftSource)this.liveEdgeProvider.get();
      // Each call yields a new service, and each instance creates its own named scope and hands
      // off its own lambdas, so a caller that needs one shared service must keep the result.
      return new LocalStartOffsetService(store, sourceProvider, scopeProvider, timeShiftService, seekService, liveEdgeProvider);
   }
}
