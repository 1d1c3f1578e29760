/*
 * elapsedRealtime gives milliseconds since boot from SystemClock; getCurrentTime gives wall-clock
 * milliseconds since the Unix epoch.
 */
package com.bitmovin.player.core.util;

import android.os.SystemClock;

public final class SystemTimeSource implements TimeSource {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
