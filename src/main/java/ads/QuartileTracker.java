/*
 * Turns player TimeChanged events into ad progress callbacks: each event first passes the supplied
 * offset and duration to every listener. It then compares the event time against each quartile's
 * fraction of the duration, and reports a quartile once each time playback crosses it. The
 * quartileReached map is the shared state, and the synchronized handler keeps concurrent events
 * from racing on it.
 */
package ads;

import an.c0;

import com.bitmovin.player.api.advertising.AdQuartile;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.core.ads.AdBreakEndListener;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class QuartileTracker implements EventListener {

    public final ln.a_2 duration;
    /**
     * Keys are FirstQuartile, MidPoint and ThirdQuartile in that order, all starting FALSE;
     * iteration follows that order, so several quartiles crossed in one event are reported in
     * ascending order.
     */
    public final LinkedHashMap quartileReached;
    public final ln.a_2 listeners;
    public final ln.a_2 offset;

    public QuartileTracker(AdSupplier listeners, AdTimeSupplier offset, AdTimeSupplier duration) {
        this.listeners = listeners;
        this.offset = offset;
        this.duration = duration;
        zm.h_2[] eventPairArray = new zm.h_2[3];
        AdQuartile adQuartile = AdQuartile.FirstQuartile;
        Boolean notReached = Boolean.FALSE;
        eventPairArray[0] = new zm.h_2(adQuartile, notReached);
        AdQuartile adQuartile2 = AdQuartile.MidPoint;
        eventPairArray[1] = new zm.h_2(adQuartile2, notReached);
        AdQuartile adQuartile3 = AdQuartile.ThirdQuartile;
        eventPairArray[2] = new zm.h_2(adQuartile3, notReached);
        this.quartileReached = c0.c0(eventPairArray);
    }

    @Override
    public final void onEvent(Event event) {
        // Any event that is not a TimeChanged makes this cast throw ClassCastException.
        this.onTimeChanged((PlayerEvent.TimeChanged)event);
    }

    public final synchronized void onTimeChanged(PlayerEvent.TimeChanged event) {
        ci.c.r(event, "event");
        Iterator iterator = ((Iterable)this.listeners.invoke()).iterator();
        while (iterator.hasNext()) {
            AdBreakEndListener listener = (AdBreakEndListener)iterator.next();
            // Listeners receive the offset supplier's value, while the quartile check below uses
            // event.time.
            listener.onTimeChanged(((Number)this.offset.invoke()).doubleValue(), ((Number)this.duration.invoke()).doubleValue());
        }
        Object durationObject = this.duration.invoke();
        double durationValue = ((Number)durationObject).doubleValue();
        // A duration of exactly 0.0 becomes null, so no quartile is checked until a real duration
        // is known.
        Double number = durationValue != 0.0 ? (Double)durationObject : null;
        // Quartiles are only tracked once the duration is known
        if (number != null) {
            double duration = number.doubleValue();
            double timeOffsetInSeconds = event.time;
            for (AdQuartile adQuartile : (Set<AdQuartile>)this.quartileReached.keySet()) {
                // Example: with duration 20 and event.time 10, the ratio is 0.5; each quartile
                // whose fraction is at most 0.5 moves on to be reported, and the rest are reset.
                if (timeOffsetInSeconds / duration < adQuartile.fraction) {
                    // Resetting lets a quartile fire again after a seek back below it and a second
                    // pass.
                    this.quartileReached.put(adQuartile, Boolean.FALSE);
                    continue;
                }
                Object reached = this.quartileReached.get(adQuartile);
                Boolean reachedFlag = Boolean.TRUE;
                // Already TRUE means this crossing was reported, so each crossing notifies only
                // once.
                if (ci.c.g(reached, reachedFlag)) continue;
                this.quartileReached.put(adQuartile, reachedFlag);
                // The listener supplier is invoked again for each newly reached quartile.
                Iterator listenerIterator = ((Iterable)this.listeners.invoke()).iterator();
                while (listenerIterator.hasNext()) {
                    AdBreakEndListener listener = (AdBreakEndListener)listenerIterator.next();
                    listener.onQuartileReached(adQuartile);
                }
            }
        }
    }
}
