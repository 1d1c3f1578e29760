/** Stand-in for Kotlin's listOf under the renamed name util.CollectionUtils: hands on to the stdlib. */
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
