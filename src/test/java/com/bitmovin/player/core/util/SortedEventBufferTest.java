/*
 * Feeds a SortedEventBuffer one event spanning 1_000_000 to 3_000_000 and a run of increasing time
 * samples. It checks that the listener fires exactly once, at the start, even when that time is
 * sampled twice.
 */
package com.bitmovin.player.core.util;

import static org.junit.Assert.assertEquals;

import com.bitmovin.player.core.sync.MetadataHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

/** The schedule of timed metadata plays each event out once as playback time moves forward. */
public class SortedEventBufferTest {
    @Test
    public void anEventStartingAtASampledTimeIsPlayedOutOnce() {
        SortedEventBuffer<Object> buffer = new SortedEventBuffer<>();
        List<Object> played = new ArrayList<>();
        // Receives the time and the holder; only the time is logged, so played shows when and how
        // often the event fired.
        buffer.setListener((player.bridge.t_2<Object, Object, Unit>) (time, holder) -> {
            played.add(time);
            return Unit.INSTANCE;
        });
        buffer.add(new MetadataHolder(null, "DATERANGE"), 1_000_000L, 3_000_000L);
        // Time samples as the player reports them; two land exactly on the start (e.g. TimeChanged
        // and Playing at the same position).
        for (long time : new long[] {0L, 500_000L, 1_000_000L, 1_000_000L, 1_500_000L, 2_000_000L}) {
            buffer.setCurrentTime(time);
        }
        assertEquals(List.of(1_000_000L), played);
    }
}
