package com.bitmovin.player.core.requirements;

import android.content.Context;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

import v3.c;

/**
 * Keeps repeated start and stop calls from registering or unregistering the underlying watcher
 * more than once.
 */
public final class CachingRequirementsWatcher extends RequirementsWatcher {
  public boolean isStarted;

  public CachingRequirementsWatcher(Context context, c listener, Requirements requirements) {
    super(context, listener, requirements);
    ci.c.r(listener, "listener");
    ci.c.r(requirements, "requirements");
  }

  // Once started, later starts only report the current requirement state instead of registering again.
  @Override
  public final int b() {
    boolean started;
    // The lock is taken on a boxed Boolean, which is shared across instances with the same value.
    synchronized (Boolean.valueOf(this.isStarted)) {
      started = this.isStarted;
      if (!started) {
        this.isStarted = true;
      } else {
        return c_3.a(this.a);
      }
    }

    return super.b();
  }

  @Override
  public final void c() {
    // A stop before any start, or a second stop, returns without calling the superclass.
    synchronized(Boolean.valueOf(this.isStarted)) {
      if (!this.isStarted) {
        return;
      }

      this.isStarted = false;
    }

    super.c();
  }
}
