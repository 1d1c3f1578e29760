/*
 * Holds the suspended state of TrackChangeObserver.collect; invokeSuspend stores the resumed
 * result, sets the top bit of label and re-enters collect with a null collector and this
 * continuation.
 */
package flow;

import dn.d_2;
import fn.c;

public final class CollectContinuation extends c {
    public final TrackChangeObserver outer;
    public int label;
    public TrackChangeObserver collectorRef;
    public NotificationHandler collectorFlow;
    public Object result;

    public CollectContinuation(TrackChangeObserver outer, d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return outer.collect(null, this);
    }
}
