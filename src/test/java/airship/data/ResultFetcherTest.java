/*
 * Checks that fetching through a result source wraps a normal value, or a runtime exception, in an
 * Outcome, but lets an Error escape. The stub client throws whatever it is given, or returns a
 * value built from its inputs.
 */
package airship.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import outcome.Outcome;

/** Push: a fetch's exception comes back as its outcome; an Error is not caught. */
public class ResultFetcherTest {

    private static Outcome fetch(Throwable thrown) throws Exception {
        ResultSource source = new ResultSource(new ResultClient() {
            @Override public Object fetch(List<String> items, String event, Continuation<? super Outcome> c) {
                // Unchecked throws let the stub raise either kind without declaring them.
                if (thrown instanceof RuntimeException) throw (RuntimeException) thrown;
                if (thrown != null) throw (Error) thrown;
                // Joins the item list's text and the event, so a successful fetch shows which
                // inputs reached the client.
                return new Outcome(null, items + "@" + event);
            }
        });
        // runBlocking runs the suspending fetch on the test thread and returns its outcome, or
        // rethrows whatever escaped.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> ResultFetcherKt.fetchResult(source, Arrays.asList("in_app_messages"), "refresh", c));
    }

    @Test
    public void exceptionsBecomeOutcomes() throws Exception {
        assertEquals("[in_app_messages]@refresh", fetch(null).getValue());
        IllegalStateException failure = new IllegalStateException("offline");
        // assertSame shows that the very exception object is kept, not a copy or a wrapper.
        assertSame(failure, fetch(failure).getException());
        OutOfMemoryError fatal = new OutOfMemoryError();
        // The OutOfMemoryError must come out of fetch itself, which shows it is not turned into an
        // outcome.
        assertSame(fatal, org.junit.Assert.assertThrows(OutOfMemoryError.class, () -> fetch(fatal)));
    }
}
