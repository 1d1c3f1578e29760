/*
 * Holds the suspended state of RelayCollector.emit; invokeSuspend stores the resumed result, sets
 * label's top bit and calls emit again with a null value and itself.
 */
package flow;

import dn.d_2;
import fn.c;

public final class EmitContinuation extends c {
    public final RelayCollector outer;
    public Object result;
    public int label;
    public RelayCollector collectorRef;

    public EmitContinuation(RelayCollector outer, d_2 completion) {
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
