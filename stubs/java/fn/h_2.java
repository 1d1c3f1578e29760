package fn;

import dn.d_2;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for Kotlin's SuspendLambda under its renamed name: a
 * kotlin.coroutines.jvm.internal.SuspendLambda whose create methods take and return {@link d_2};
 * the runtime's create calls are handed on to them.
 */
public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements d_2<Object> {
    public h_2(int arity) {
        super(arity);
    }

    public h_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    /** The step function, open to Kotlin subclasses as invokeSuspend(Any?). */
    @Override
    public abstract Object invokeSuspend(Object result);

    public d_2 create(Object value, d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public d_2 create(d_2 completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return create(value, d_2.of(completion));
    }

    @Override
    public Continuation create(Continuation completion) {
        return create(d_2.of(completion));
    }
}
