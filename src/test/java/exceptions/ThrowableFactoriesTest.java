/*
 * Checks what ThrowableFactories.Companion.createFactory builds for an exception class. Each test
 * passes a class and an original instance through copy, then asserts on the result's message and
 * cause, or on a null result when the class is refused. The nested exception classes each give the
 * factory a different constructor shape. IllegalStateException from the platform offers message
 * plus cause. The others offer message only, a fixed message, or a message plus an extra final
 * field.
 */
package exceptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How an exception is copied (as the coroutine stack-trace recovery does): the public constructor
 * that keeps the most of the original wins, and a copy is kept only when it carries the original
 * message; an exception class that adds instance fields is never copied.
 */
@RunWith(RobolectricTestRunner.class)
public class ThrowableFactoriesTest {

    /**
     * Its only public constructor always sets the message "fixed". A copy built through it cannot
     * match an original made by withMessage with any other text, such as "denied".
     */
    public static final class FixedMessageException extends RuntimeException {
        public FixedMessageException() {
            super("fixed");
        }

        /**
         * Kept private so that the fixed-message constructor is the only public one; the tests
         * reach this one through withMessage.
         */
        private FixedMessageException(String message) {
            super(message);
        }

        static FixedMessageException withMessage(String message) {
            return new FixedMessageException(message);
        }
    }

    public static final class MessageOnlyException extends RuntimeException {
        public MessageOnlyException(String message) {
            super(message);
        }
    }

    public static final class StatefulException extends RuntimeException {
        /**
         * An instance field beyond those RuntimeException declares. Its presence is what makes the
         * factory return null for this class, even though the public String constructor could
         * rebuild the message.
         */
        public final int code;

        public StatefulException(String message) {
            super(message);
            this.code = 7;
        }
    }

    /**
     * Builds a factory for type and applies it once to original. The result is the copy, or null
     * when the factory declines to copy.
     */
    private static Throwable copy(Class<? extends Throwable> type, Throwable original) {
        Function1<Throwable, Throwable> factory = ThrowableFactories.Companion.createFactory(type);
        return factory.invoke(original);
    }

    @Test
    public void messageAndCauseConstructorWinsAndKeepsBoth() {
        IllegalStateException original = new IllegalStateException("boom");

        Throwable copy = copy(IllegalStateException.class, original);

        assertTrue(copy instanceof IllegalStateException);
        assertEquals("boom", copy.getMessage());
        // The copy is a new instance, with the original chained as its cause rather than returned
        // itself.
        assertSame(original, copy.getCause());
    }

    @Test
    public void messageOnlyConstructorGetsTheCauseAttached() {
        MessageOnlyException original = new MessageOnlyException("lost connection");

        Throwable copy = copy(MessageOnlyException.class, original);

        assertEquals("lost connection", copy.getMessage());
        // MessageOnlyException has no constructor taking a cause, yet the copy still reports the
        // original as its cause. The factory therefore attaches the cause after constructing the
        // copy.
        assertSame(original, copy.getCause());
    }

    @Test
    public void copyWhoseMessageDiffersIsDropped() {
        // The only public constructor sets its own message, "fixed", which is neither the
        // original's message nor its toString().
        FixedMessageException original = FixedMessageException.withMessage("denied");

        assertNull(copy(FixedMessageException.class, original));
    }

    @Test
    public void classWithExtraFieldsIsNotCopied() {
        // Returns null even though the public String constructor would reproduce the message
        // "state".
        assertNull(copy(StatefulException.class, new StatefulException("state")));
    }
}
