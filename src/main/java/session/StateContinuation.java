/*
 * Holds the saved state of SubscriberRegistry.collectSubscribers between resumptions: iterator,
 * maps, mutex, key and label.
 */
package session;

import java.util.Iterator;
import java.util.Map;

public final class StateContinuation extends fn.c {
    public QueueHolder subscriberMutex;
    public Iterator iterator;
    public Map subscriberMap;
    public Map sessionMap;
    public eo.a_2 mutexHolder;
    public Object key;
    public int label;
    public Object result;
    public final SubscriberRegistry owner;

    public StateContinuation(SubscriberRegistry this$0, dn.d_2 continuation) {
        super(continuation);
        this.owner = this$0;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        // Sets the sign bit of label and re-enters collectSubscribers with this object, which
        // carries the result.
        return owner.collectSubscribers(this);
    }
}
