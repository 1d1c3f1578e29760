package fn;

import dn.d_2;

/**
 * Stand-in for Kotlin's ContinuationImpl under its renamed name: a
 * kotlin.coroutines.jvm.internal.ContinuationImpl that is also a {@link d_2}.
 */
public abstract class c extends kotlin.coroutines.jvm.internal.ContinuationImpl implements d_2<Object> {
    /** The step function, open to Kotlin subclasses as invokeSuspend(Any?). */
    @Override
    public abstract Object invokeSuspend(Object result);

    public c(d_2 completion) {
        super(completion);
    }
}
