/*
 * Suspended state for TransformCollector.emit, holding only label and result; on resume
 * invokeSuspend records the result, sets label's top bit and re-enters emit with this
 * continuation.
 */
package flow;

import app.flow.transform.TransformCollector;
import dn.d_2;
import fn.c;

public final class FlowEmitContinuation extends c {
    public final TransformCollector outer;
    public int label;
    public Object result;

    public FlowEmitContinuation(TransformCollector outer, d_2 completion) {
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
