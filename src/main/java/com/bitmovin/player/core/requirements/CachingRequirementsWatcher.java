/*
 * Extends the media3 RequirementsWatcher with an isStarted flag, checked and set under the
 * instance lock. Repeated start calls register only once, and stop only acts after a start.
 */
package com.bitmovin.player.core.requirements;

import android.content.Context;

import com.bitmovin.media3.exoplayer.scheduler.Requirements;
import com.bitmovin.media3.exoplayer.scheduler.RequirementsWatcher;

public final class CachingRequirementsWatcher extends RequirementsWatcher {
  public boolean isStarted;
  private final Context context;

  public CachingRequirementsWatcher(Context context, RequirementsWatcher.Listener listener, Requirements requirements) {
    super(context, listener, requirements);
    this.context = context;
    ci.c.r(listener, "listener");
    ci.c.r(requirements, "requirements");
  }

  // Once started, later starts only report the current requirement state instead of registering again.
  @Override
  public final int start() {
    boolean started;
    synchronized (this) {
      started = this.isStarted;
      if (!started) {
        this.isStarted = true;
      } else {
        return getRequirements().getNotMetRequirements(this.context);
      }
    }

    // Runs outside the lock; the flag is already set, so a concurrent second start takes the early
    // return instead of registering twice.
    return super.start();
  }

  @Override
  public final void stop() {
    synchronized(this) {
      if (!this.isStarted) {
        return;
      }

      this.isStarted = false;
    }

    // The flag is cleared first, so of two racing stop calls only one reaches super.stop.
    super.stop();
  }
}
