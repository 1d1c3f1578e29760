/*
 * Serves subtitle cues that may overlap in time. The constructor pairs each cue with an end time
 * and sorts the cues by start. It then fills one bucket per distinct start time, copying in any
 * earlier cue still showing at that time. eventTimes keeps every start and end time sorted.
 * getCues finds the latest bucketed time at or before the query and drops cues that have already
 * ended. The event time methods expose that array for media3's Subtitle lookups.
 */
package com.bitmovin.player.core.subtitle2;

import android.util.LongSparseArray;

import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.extractor.text.Subtitle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Flattens a subrip cue list (cue i shown from cueTimesUs[i]; a null entry marks an end) into start-keyed buckets and a sorted array of event times, so
 * several cues can be active at once.
 */
public class CueTimelineSubtitle implements Subtitle {

    /**
     * Keyed by start time, and each value is a List of TimedCue: those starting there plus those
     * carried in from the previous start time.
     */
    public final LongSparseArray cuesByTime;
    /**
     * Holds two entries per cue, its start and its end, sorted ascending with duplicates kept, and
     * a final open cue contributes Long.MAX_VALUE.
     */
    public final long[] eventTimes;

    public CueTimelineSubtitle(Cue[] cues, long[] cueTimesUs) {
        List<TimedCue> timedCues = new ArrayList();

        if (cues.length != 0) {
            if (cues[0] == null) {
                throw new IllegalArgumentException("A cue list is not allowed to start with a null entry");
            }
            if (cues.length != cueTimesUs.length) {
                throw new IllegalArgumentException("The cue list and the cueTimes list must have the same length");
            }

            // A cue ends at the time of the next entry, whether that entry is null or another cue.
            // E.g. [A, null, B] at [0, 100, 200] gives A over 0–100 and B from 200, while [A, B]
            // at [0, 50] ends A at 50.
            for (int i = 0; i < cues.length - 1; i++) {
                if (cues[i] != null) {
                    long start = cueTimesUs[i];
                    long end = cueTimesUs[i + 1];
                    timedCues.add(new TimedCue(cues[i], start, end));
                }
            }

            if (cues[cues.length - 1] != null) {
                // The last cue has no following entry, so it stays shown until Long.MAX_VALUE.
                timedCues.add(new TimedCue(cues[cues.length - 1], cueTimesUs[cues.length - 1], Long.MAX_VALUE));
            }
            // Collections.sort is stable and compares starts only, so cues sharing a start keep
            // their input order.
            Collections.sort(timedCues);
        }

        LongSparseArray cuesByTime = new LongSparseArray();
        for (int i = 0; i < timedCues.size(); i++) {
            TimedCue timedCue = timedCues.get(i);
            long startTime = timedCue.startTimeUs;
            List<TimedCue> cuesAtStartTime = (List<TimedCue>) cuesByTime.get(startTime);
            if (cuesAtStartTime == null) {
                cuesAtStartTime = new ArrayList();
            }

            cuesAtStartTime.add(timedCue);
            cuesByTime.put(startTime, cuesAtStartTime);

            // Carry over cues of the previous start time that are still showing at this start time.
            if (i != 0 && timedCues.get(i - 1).startTimeUs != startTime) {
                // Only the bucket of the preceding start is scanned, and it already holds cues
                // carried into it, so a long cue moves forward bucket by bucket. E.g. A 0–300, B
                // 100–150, C 200–250: bucket 100 is [B, A] and bucket 200 is [C, A], since B ends
                // at 150.
                for (TimedCue previousCue : (List<TimedCue>) cuesByTime.get(timedCues.get(i - 1).startTimeUs)) {
                    long previousCueEndTime = previousCue.endTimeUs;
                    // The comparison is strict, so a cue ending exactly at this start is not
                    // carried.
                    if (previousCueEndTime > startTime) {
                        cuesAtStartTime = (List<TimedCue>) cuesByTime.get(startTime);
                        if (cuesAtStartTime == null) {
                            cuesAtStartTime = new ArrayList();
                        }

                        cuesAtStartTime.add(previousCue);
                        cuesByTime.put(startTime, cuesAtStartTime);
                    }
                }
            }
        }
        this.cuesByTime = cuesByTime;

        long[] eventTimes = new long[timedCues.size() * 2];
        for (int i = 0; i < timedCues.size(); i++) {
            eventTimes[2 * i] = timedCues.get(i).startTimeUs;
            eventTimes[2 * i + 1] = timedCues.get(i).endTimeUs;
        }

        Arrays.sort(eventTimes);
        this.eventTimes = eventTimes;
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        long[] eventTimes = this.eventTimes;
        // With inclusive false this gives the first index whose time is strictly after timeUs;
        // e.g. times [0, 100, 100, 200] and timeUs 100 give index 3, and a timeUs past the last
        // time gives -1.
        int nextTimeIndex = Util.binarySearchCeil(eventTimes, timeUs, false, false);
        if (nextTimeIndex >= eventTimes.length) {
            nextTimeIndex = -1;
        }

        return nextTimeIndex;
    }

    @Override
    public final List getCues(long timeUs) {
        long[] eventTimes = this.eventTimes;
        // Picks the last event time at or before timeUs. When that time is only an end time it has
        // no bucket, so earlier event times are tried until one with a bucket is found.
        int preceedingTimeIndex = Util.binarySearchFloor(eventTimes, timeUs, true, false);
        // binarySearchFloor returns -1 when timeUs precedes every event. E.g. times [0, 100, 150,
        // 300] with buckets at 0 and 100: timeUs 200 lands on 150, an end time with no bucket, so
        // the loop steps back to 100.
        while (preceedingTimeIndex >= 0 && this.cuesByTime.get(eventTimes[preceedingTimeIndex]) == null) {
            preceedingTimeIndex--;
        }
        // Reached when timeUs falls before the first start time.
        if (preceedingTimeIndex == -1) {
            return Collections.emptyList();
        }
        long time = eventTimes[preceedingTimeIndex];
        List<TimedCue> timedCues = (List<TimedCue>) this.cuesByTime.get(time);
        if (timedCues == null || timedCues.isEmpty()) {
            return Collections.emptyList();
        }

        List<Cue> result = new ArrayList();
        for (TimedCue timedCue : timedCues) {
            // End times are exclusive, and buckets can hold cues that ended already; in the A/B/C
            // example, timeUs 160 resolves to bucket 100 with [B, A], and only A is returned.
            if (timedCue.endTimeUs > timeUs) {
                result.add(timedCue.cue);
            }
        }

        return result;
    }

    @Override
    public final long getEventTime(int eventTimeIndex) {
        // Indexes outside 0 to eventTimes.length - 1 throw IllegalArgumentException.
        Assertions.checkArgument(eventTimeIndex >= 0);
        long[] eventTimes = this.eventTimes;
        Assertions.checkArgument(eventTimeIndex < eventTimes.length);
        return eventTimes[eventTimeIndex];
    }

    @Override
    public final int getEventTimeCount() {
        return this.eventTimes.length;
    }
}
