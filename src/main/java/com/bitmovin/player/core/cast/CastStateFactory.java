/*
 * Supplies a new CastTrackSubscriber on each get() call, built from the state store and cast
 * player controller read from its two providers.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class CastStateFactory
    implements tm.b_2 {
  public final Provider stateStoreProvider;
  public final Provider controllerProvider;

  public CastStateFactory(Provider provider, Provider provider2) {
    this.stateStoreProvider = provider;
    this.controllerProvider = provider2;
  }

  @Override
  public final Object get() {
    return new CastTrackSubscriber((StateStore2) stateStoreProvider.get(), (CastPlayerController) controllerProvider.get());
  }
}
