package ads2;

import com.google.ads.interactivemedia.v3.impl.e0_2;

import kotlinx.coroutines.CoroutineScope;

import flow.MutableFlow;

public final class AdItemSource implements com.bitmovin.player.core.d.s_2 {
  public final CoroutineScope mainScope;
  public final MutableFlow stateFlow;
  public final MutableFlow eventFlow;
  public final AdEventCollector adEventCollector;
  public final AdEventListener listener;
  public e0_2 adsManager;

  public AdItemSource(CoroutineScope mainScope) {
    this.mainScope = mainScope;
    // a() exposes eventFlow and b() exposes stateFlow. Keep the two flows separate.
    stateFlow = com.facebook.imagepipeline.nativecode.b_2.b();
    eventFlow = com.facebook.imagepipeline.nativecode.b_2.b();
    // listener and adEventCollector are created last, after mainScope and both flows have been
    // set.
    listener = new AdEventListener(this);
    adEventCollector = new AdEventCollector(this, 0);
  }

  @Override
  public final MutableFlow a() {
    return eventFlow;
  }

  @Override
  public final MutableFlow b() {
    return stateFlow;
  }
}
