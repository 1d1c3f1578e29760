/** Stand-in for Play services' Preconditions under the renamed name util.ListUtils: hands on to com.google.android.gms.common.internal.Preconditions; and for Kotlin's listOf (listOf, listOfAll), which the release build also placed here: hands on to the stdlib. */
package util;

import com.google.android.gms.common.internal.Preconditions;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T requireNonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    public static <T> java.util.List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static <T> java.util.List<T> listOfAll(T[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
