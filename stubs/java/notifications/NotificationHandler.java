/**
 * Stand-in for Kotlin's Result failure helper under a release-build name: wrapFailure is
 * kotlin.ResultKt.createFailure (the value a Result holds for a Throwable).
 */
package notifications;

public final class NotificationHandler {
    private NotificationHandler() {
    }

    public static Object wrapFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
