/*
 * Lets callers read a value of any type without knowing where it comes from.
 */
package app.analytics;

public interface ValueSupplier {
    Object get();
}
