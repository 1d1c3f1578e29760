package ads2;

import com.google.ads.interactivemedia.v3.impl.y_2;

import adevents.AdEventCallback;
import coroutines.CoroutineLauncher;

public final class AdEventListener implements AdEventCallback {
  public final AdItemSource holder;

  public AdEventListener(AdItemSource holder) {
    this.holder = holder;
  }

  @Override
  public final void onAdEvent(y_2 event) {
    // Each event launches its own EmitAdEventTask in holder.mainScope.
    EmitAdEventTask task = new EmitAdEventTask(holder, event, null);
    CoroutineLauncher.launch(holder.mainScope, null, 0, task, 3);
  }
}
