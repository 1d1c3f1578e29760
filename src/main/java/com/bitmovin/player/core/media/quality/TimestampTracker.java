package com.bitmovin.player.core.media.quality;

import app.quality.TimestampListener;
import app.quality.TimestampPredicate;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.util.TimeSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps an ordered list of the times of rendered frames, taken under a lock: the constructor
 * registers a rendered-frame listener with the player and dispose takes it off again.
 */
public final class TimestampTracker implements TimeTracker {

    public final PlaybackEngine player;
    public final TimeSource timeProvider;
    public final ArrayList<Long> timestamps;
    public final ReentrantLock lock;

    public TimestampTracker(PlaybackEngine bitmovinExoPlayer, TimeSource timeProvider) {
        ci.c.r(bitmovinExoPlayer, "bitmovinExoPlayer");
        ci.c.r(timeProvider, "timeProvider");
        this.player = bitmovinExoPlayer;
        this.timeProvider = timeProvider;
        this.timestamps = new ArrayList<>();
        this.lock = new ReentrantLock();
        bitmovinExoPlayer.addCueListener(new TimestampListener(this, 0));
    }

    /**
     * Static so listeners can call it with the tracker; the lock keeps the prune and the append in
     * one step against concurrent callers.
     */
    public static final void recordTime(TimestampTracker tracker) {
        ReentrantLock lock = tracker.lock;
        lock.lock();
        try {
            long currentTime = tracker.timeProvider.getCurrentTime();

            // Drop the leading timestamps accepted by the predicate, then record the current one
            TimestampPredicate predicate = new TimestampPredicate(currentTime, 0);
            Iterator iterator = tracker.timestamps.iterator();
            while (iterator.hasNext()) {
                if (!(Boolean) predicate.invoke(iterator.next())) {
                    break;
                }
                iterator.remove();
            }
            // Appended even when the list was empty, so the list is never empty after a call.
            tracker.timestamps.add(currentTime);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void dispose() {
        TimestampListener listener = new TimestampListener(this, 1);
        this.player.removeCueListener(listener);
    }

}
