package com.bitmovin.player.core.timing;

import android.os.SystemClock;

import com.bitmovin.player.base.internal.Disposable;

/**
 * The player's wall clock, synchronized with the time servers of the live config where there are
 * any (core.q.b_2). o() is the offset from SystemClock.elapsedRealtime() to that clock, in ms.
 */
public interface ClockSynchronizationService extends Disposable {
    long o();

    /** The synchronized wall-clock time now, in ms since the epoch. */
    default long getSynchronizedTime() {
        return SystemClock.elapsedRealtime() + o();
    }
}
