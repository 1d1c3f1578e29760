/*
 * Runs a coroutine through r.c.p with a body built on h_2 and checks the value that comes back.
 * Body subclasses h_2 with an arity of 2 and a d_2 completion. It forwards each resume to a
 * BiFunction step that receives the frame itself and the receiver. A lambda can therefore pass its
 * own frame on as the continuation of a nested call.
 */
package fn;

import static org.junit.Assert.assertEquals;

import dn.d_2;
import java.util.function.BiFunction;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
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
            // Arity 2 matches the two arguments of Function2.invoke. Completion is null only for
            // the template that body builds.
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
            // Creates a fresh frame bound to this receiver and completion before running it, so
            // the template from body is never resumed itself. Whatever invokeSuspend returns is
            // passed straight back to the caller.
            return ((Body) create(receiver, (d_2) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            // Each resume reruns the whole step with this frame, so the step has to be written to
            // give its value in one call.
            return step.apply(this, receiver);
        }
    }

    static Body body(BiFunction<Body, Object, Object> step) {
        return new Body(step, null, null);
    }

    /** withContext on the caller's own context starts the body undispatched, through invoke. */
    @Test
    public void withContextOnTheSameContextRunsARenamedSuspendLambda() {
        // The outer step hands its own frame to r.c.q as the continuation. The inner body's
        // "inner" therefore becomes the outer step's result, which r.c.p then returns.
        Object result = r.c.p(body((frame, scope) ->
                r.c.q(body((inner, innerScope) -> "inner"), EmptyCoroutineContext.INSTANCE, frame)));
        assertEquals("inner", result);
    }
}
