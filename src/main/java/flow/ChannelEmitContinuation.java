/*
 * Holds the suspended state of ChannelCollector.emit; on resume, invokeSuspend saves the result,
 * sets label's top bit and calls emit again passing itself.
 */
package flow;

import dn.d_2;
import fn.c;

public final class ChannelEmitContinuation extends c {
    public final ChannelCollector outer;
    public int label;
    public Object value;
    public NotificationHandler collectorFlow;
    public Object result;

    public ChannelEmitContinuation(ChannelCollector outer, d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return outer.emit(null, this);
    }
}
