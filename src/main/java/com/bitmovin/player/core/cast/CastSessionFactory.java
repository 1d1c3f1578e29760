package com.bitmovin.player.core.cast;

import javax.inject.Provider;

/**
 * Despite the name, get() returns a new CastItemTracker built from the cast source mapper and
 * the cast source listener.
 */
public final class CastSessionFactory
    implements tm.b_2 {
  public final Provider castPlayerApiProvider;
  public final Provider trackSelectionActionsProvider;

  public CastSessionFactory(Provider provider, Provider provider2) {
    this.castPlayerApiProvider = provider;
    this.trackSelectionActionsProvider = provider2;
  }

  @Override
  public final Object get() {
    CastItemTracker itemTracker = new CastItemTracker((CastPlayerApi) this.castPlayerApiProvider.get(),
        (CastSourceListener) this.trackSelectionActionsProvider.get());
    return itemTracker;
  }
}
