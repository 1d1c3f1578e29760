/*
 * One class implements four unrelated callback interfaces, and the int kind fixed at construction
 * steers each of them. apply either builds an analytics collector from a Clock or casts its input
 * to Track. then chains a continuation on a pending task for kinds 0 and 2. invoke and accept pass
 * kind on to a player listener or a DRM event dispatcher.
 */
package app.notification.tasks;

import com.bitmovin.media3.common.Player;
import com.bitmovin.media3.common.util.Clock;
import com.bitmovin.media3.common.util.Consumer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener;
import com.bitmovin.media3.extractor.mp4.Track;

import java.util.concurrent.ExecutorService;

import tasks.PendingTask;
import tasks.TaskProvider;
import functions.Mapper;

public final class DispatchAdapter implements TaskProvider, ListenerSet.Event, Consumer, Mapper {
	public final int kind;

  public DispatchAdapter(int kind) {
    this.kind = kind;
  }

  // Mapper.apply
  @Override
  public Object apply(Object variantInfo) {
    // Kind 0 wraps the input Clock in a new DefaultAnalyticsCollector; every other kind returns
    // the input cast to Track, so a non-Track input throws ClassCastException.
    switch (kind) {
      case 0:
        return new DefaultAnalyticsCollector((Clock) variantInfo);
      default:
        return (Track) variantInfo;
    }
  }

  // TaskProvider.then
  @Override
  public Object then(PendingTask pendingTask) {
    // Only kinds 0 and 2 attach the continuation and listener below; any other kind returns null
    // and leaves the task untouched.
    switch (kind) {
      case 2: break;
      case 0: break;
      default:
        return null;
    }
    ExecutorService executor = NotificationHandler.executor;
    // The result of then is null whatever happens on the chained task, so callers get nothing back
    // from this step.
    pendingTask.continueWith(new androidx.constraintlayout.core.state.b_2(8))
        .addListener(new TaskListener());
    return null;
  }

  // ListenerSet.Event.invoke
  @Override
  public void invoke(Object listener) {
    int l0 = com.bitmovin.media3.exoplayer.c.l0;
    ((Player.Listener) listener).F0(kind);
  }

  // Consumer.accept
  @Override
  public void accept(Object eventDispatcher) {
    ((DrmSessionEventListener.EventDispatcher) eventDispatcher).d(kind);
  }

}
