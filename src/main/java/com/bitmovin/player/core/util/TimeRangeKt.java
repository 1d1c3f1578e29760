/*
 * Selects events from a list sorted by start time, using the b field of each f4.a_2 as its start.
 */
package com.bitmovin.player.core.util;

import f4.a_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class TimeRangeKt {
    // Returns the events starting within [from, to]; the input is expected to be sorted by start time.
    public static final ArrayList filterByTimeRange(ArrayList events, long from, long to) {
        ArrayList fromStart = new ArrayList();
        Iterator it = events.iterator();
        boolean started = false;
        while (it.hasNext()) {
            Object next = it.next();
            if (started) {
                fromStart.add(next);
            } else if (((a_2) next).b < from) {
                // still before the range
            } else {
                fromStart.add(next);
                started = true;
            }
        }
        ArrayList inRange = new ArrayList();
        Iterator it2 = fromStart.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            Object next2 = it2.next();
            // The scan stops at the first start past to; with starts 100, 200, 300 and 400, from
            // 200 and to 300 give 200 and 300.
            if (((a_2) next2).b <= to) {
                inRange.add(next2);
            } else {
                break;
            }
        }
        return inRange;
    }
}
