/*
 * Supplies a new CastStateSubscriber on each get() call from the state store and cast player
 * controller providers. It takes the same inputs as CastStateFactory but builds a different
 * subscriber.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.core.state.StateStore2;

import javax.inject.Provider;

public final class SourceStoreFactory
    implements tm.b_2 {
  public final Provider stateStoreProvider;
  public final Provider controllerProvider;

  public SourceStoreFactory(Provider stateStoreProvider, Provider controllerProvider) {
    this.stateStoreProvider = stateStoreProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public final Object get() {
    return new CastStateSubscriber((StateStore2) stateStoreProvider.get(), (CastPlayerController) controllerProvider.get());
  }
}
