package fn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import dn.d_2;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** The renamed SuspendLambda, Continuation and FlowCollector stand-ins run on the served runtime. */
public class RenamedCoroutineRuntimeTest {

    /**
     * A body written the way the release build's Java frames are: create makes a new instance for
     * the completion, invoke casts its continuation to d_2; the step gets the frame and the receiver.
     */
    static final class Body extends h_2 implements Function2<Object, Object, Object> {
        final BiFunction<Body, Object, Object> step;
        final Object receiver;

        Body(BiFunction<Body, Object, Object> step, Object receiver, d_2 completion) {
            super(2, completion);
            this.step = step;
            this.receiver = receiver;
        }

        @Override
        public d_2 create(Object receiver, d_2 completion) {
            return new Body(step, receiver, completion);
        }

        @Override
        public Object invoke(Object receiver, Object completion) {
            return ((Body) create(receiver, (d_2) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            return step.apply(this, receiver);
        }
    }

    static Body body(BiFunction<Body, Object, Object> step) {
        return new Body(step, null, null);
    }

    @Test
    public void runBlockingRunsARenamedSuspendLambda() {
        assertEquals("done", r.c.p(body((frame, scope) -> "done")));
    }

    /** withContext on the caller's own context starts the body undispatched, through invoke. */
    @Test
    public void withContextOnTheSameContextRunsARenamedSuspendLambda() {
        Object result = r.c.p(body((frame, scope) ->
                r.c.q(body((inner, innerScope) -> "inner"), EmptyCoroutineContext.INSTANCE, frame)));
        assertEquals("inner", result);
    }

    @Test
    public void renamedCollectorReceivesTheDistinctValues() {
        List<Object> seen = new ArrayList<>();
        zn.i_2<Object> collector = new zn.i_2<Object>() {
            @Override
            public Object emit(Object value, d_2 continuation) {
                seen.add(value);
                return Unit.INSTANCE;
            }
        };
        r.c.p(body((frame, scope) -> qg.b_2.p0(FlowKt.flowOf(1, 1, 2, 2, 3)).collect(collector, frame)));
        assertEquals(List.of(1, 2, 3), seen);
    }

    @Test
    public void onEachRunsARenamedSuspendLambdaPerValue() {
        List<Object> seen = new ArrayList<>();
        r.c.p(body((frame, scope) -> {
            qg.b_2.Y(qg.b_2.d0(body((each, value) -> seen.add(value)), FlowKt.flowOf("a", "b")), (CoroutineScope) scope);
            return null;
        }));
        assertEquals(List.of("a", "b"), seen);
    }

    @Test
    public void launchReturnsTheJobUnderItsRenamedNames() {
        Object job = r.c.p(body((frame, scope) ->
                r.c.j((CoroutineScope) scope, null, 0, body((child, childScope) -> "child"), 3)));
        assertTrue(job instanceof coroutines.u1_2);
        assertTrue(((coroutines.m1_2) job).isCompleted());
    }
}
