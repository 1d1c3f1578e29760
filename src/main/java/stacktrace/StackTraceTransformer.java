/*
 * Contract for mapping an array of stack trace elements to another array.
 */
package stacktrace;

public interface StackTraceTransformer {
    StackTraceElement[] transform(StackTraceElement[] stackTrace);
}
