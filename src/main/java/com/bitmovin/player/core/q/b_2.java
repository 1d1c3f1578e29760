/*
 * Supplies a clock offset from a TimeSync instance that it shares with an NtpSyncTask. The
 * constructor copies the live synchronization targets from the player config and creates a timer
 * through the factory's callback. When at least one target is set, it schedules the task on that
 * timer. o() reads the TimeSync fields, and dispose() cancels the timer so no further runs happen.
 */
package com.bitmovin.player.core.q;

import android.os.SystemClock;

import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.timing.ClockSynchronizationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import live.sync.NtpSyncTask;
import ntp.TimeSync;

/**
 * Keeps a time offset that a timer task refreshes every ten seconds when sync targets are configured.
 */
public class b_2 implements ClockSynchronizationService {

    public final EventEmitter2 f;
    public final PlayerConfigService s;
    /**
     * Copy of the configured targets; it stays null when the config has no list, and then no sync
     * task is scheduled.
     */
    public ArrayList t0;
    public final TimeSync A;
    public Timer f0;

    public b_2(EventEmitter2 eventEmitter, PlayerConfigService settings, e_2 timerFactory) {
        this.A = new TimeSync();
        this.f = eventEmitter;
        this.s = settings;

        List urls = settings.getPlayerConfig().liveConfig.synchronization;
        if (urls != null) {
            this.t0 = new ArrayList<>(urls);
        }

        if (this.f0 != null) {
            this.f0.cancel();
        }

        // The timer is created whether or not targets exist; with none, nothing is ever scheduled
        // on it.
        f0 = (Timer) timerFactory.a.invoke();

        if (this.t0 != null && !this.t0.isEmpty()) {
            NtpSyncTask syncTask = new NtpSyncTask(this.A, this.t0);
            // A delay of 0 runs the first sync at once, and each later run follows 10000 ms after
            // the previous one's scheduled start.
            this.f0.scheduleAtFixedRate(syncTask, 0, 10000);
        }
    }

    @Override
    public final void dispose() {
        if (this.f0 != null)
            this.f0.cancel();
    }

    @Override
    public final long o() {
        // With a sync result, the offset is the synced time minus its reference, for example 50000
        // - 20000 = 30000.
        long syncedTime = this.A.ntpTime;
        // Without a sync result, use the offset between the wall clock and the elapsed realtime.
        if (syncedTime == 0)
            return System.currentTimeMillis() - SystemClock.elapsedRealtime();
        else
            return syncedTime - this.A.ntpTimeReference;
    }
}
