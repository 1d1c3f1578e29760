/*
 * Holds the step and saved values for com.bitmovin.player.core.g.c's method a between calls. The
 * fields L$0 to L$3 and I$0 carry values across a pause, label records the step, and result holds
 * the value passed in on resumption.
 */
package app.cast2;

import com.bitmovin.player.core.cast.j0_2;
import dn.d_2;

import java.io.Closeable;
import java.util.Iterator;

public final class ContinuationState extends fn.c {
    public Closeable L$0;
    public j0_2 L$1;
    public Iterator L$2;
    public com.bitmovin.player.core.g.a_2 L$3;
    public int I$0;
    public int label;
    public Object result;
    public final com.bitmovin.player.core.g.c stateMachine;

    public ContinuationState(com.bitmovin.player.core.g.c stateMachine, d_2 d) {
        super(d);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flags the call as a resumption of the suspended function.
        this.label |= -2147483648;
        // Hands null plus this object back to a, which then sees the stored result and the flagged
        // label.
        return this.stateMachine.a(null, this);
    }
}
