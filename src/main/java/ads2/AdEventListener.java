/*
 * Bridges the SDK's ad-event callback into coroutines. Each y_2 passed to onAdEvent is handed to
 * AdEventEmitterKt.emitAdEvent together with the holder, inside a coroutine launched on the
 * holder's mainScope.
 */
package ads2;

import com.google.ads.interactivemedia.v3.impl.y_2;

import adevents.AdEventCallback;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AdEventListener implements AdEventCallback {
  /**
   * Supplies both the scope the coroutines run in and the target that emitAdEvent receives.
   */
  public final AdItemSource holder;

  public AdEventListener(AdItemSource holder) {
    this.holder = holder;
  }

  @Override
  public final void onAdEvent(y_2 event) {
    // Each event launches its own emit in holder.mainScope.
    Function2<Object, Continuation<? super Unit>, Object> task = (scope, continuation) -> AdEventEmitterKt.emitAdEvent(holder, event, continuation);
    CoroutineLauncher.launch(holder.mainScope, null, 0, task, 3);
  }
}
