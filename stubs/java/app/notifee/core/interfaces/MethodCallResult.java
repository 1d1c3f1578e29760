/** Stand-in for the local-notifications library's method result callback: one call with either the failure or the result. */
package app.notifee.core.interfaces;

public interface MethodCallResult<T> {
    void onComplete(Exception exception, T result);
}
