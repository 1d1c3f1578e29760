package an;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Stand-in for Kotlin's ArraysKt under the renamed name an.l_2: hands on to the stdlib. */
public final class l_2 {

    private l_2() {
    }

    /** Array.toList() */
    public static <T> List<T> s0(T[] array) {
        return ArraysKt.toList(array);
    }

    /** Array.toList(), iterated by the callers */
    public static <T> List<T> z0(T[] array) {
        return ArraysKt.toList(array);
    }

    /** Array.toList(), iterated by the callers */
    public static <T> List<T> F0(T[] array) {
        return ArraysKt.toList(array);
    }

    /** Array.getOrNull(index) */
    public static <T> T A0(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /** LongArray.contains(element) */
    public static boolean t0(long[] array, long element) {
        return ArraysKt.contains(array, element);
    }

    /** Array.takeLast(n) */
    public static <T> List<T> E0(int n, T[] array) {
        return ArraysKt.takeLast(array, n);
    }
}
