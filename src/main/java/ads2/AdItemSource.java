package ads2;

import com.bitmovin.player.core.ima.AdFlowProvider;
import com.google.ads.interactivemedia.v3.impl.e0_2;

import kotlinx.coroutines.CoroutineScope;

import flow.MutableFlow;

/**
 * The event relay of one IMA ad item: the ad events and ad errors of the item's ads manager, as
 * flows collected on the relay's scope.
 */
public final class AdItemSource implements AdFlowProvider {
  public final CoroutineScope mainScope;
  public final MutableFlow stateFlow;
  public final MutableFlow eventFlow;
  public final AdEventListener2 adEventCollector;
  public final AdEventListener listener;
  public e0_2 adsManager;

  public AdItemSource(CoroutineScope mainScope) {
    this.mainScope = mainScope;
    // eventFlow() exposes eventFlow (the ad events) and stateFlow() exposes stateFlow (the ad
    // errors). Keep the two flows separate.
    stateFlow = com.facebook.imagepipeline.nativecode.b_2.b();
    eventFlow = com.facebook.imagepipeline.nativecode.b_2.b();
    // listener and adEventCollector are created last, after mainScope and both flows have been
    // set.
    listener = new AdEventListener(this);
    adEventCollector = new AdEventListener2(this, 0);
  }

  @Override
  public final MutableFlow eventFlow() {
    return eventFlow;
  }

  @Override
  public final MutableFlow stateFlow() {
    return stateFlow;
  }
}
