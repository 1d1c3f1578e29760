package fn;

import dn.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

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

    public d_2 create(Object value, d_2<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public d_2 create(d_2<?> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, wrap(completion));
    }

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(wrap(completion));
    }

    /** The runtime's own continuations as a {@link d_2}. */
    private static d_2<?> wrap(Continuation<?> completion) {
        if (completion == null || completion instanceof d_2) {
            return (d_2<?>) completion;
        }
        Continuation<Object> real = (Continuation<Object>) completion;
        return new d_2<Object>() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
