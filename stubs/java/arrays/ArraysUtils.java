package arrays;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Stand-in for Kotlin's ArraysKt under its renamed names (arrays.ArraysUtils and the alias
 * kotlincollections.ArraysUtils): hands on to kotlin.collections.ArraysKt. copyOfRange takes the
 * array last, as the callers pass it.
 */
public class ArraysUtils {

    protected ArraysUtils() {
    }

    public static byte[] copyOfRange(int fromIndex, int toIndex, byte[] array) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }
}
