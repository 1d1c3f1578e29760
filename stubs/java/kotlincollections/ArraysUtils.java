package kotlincollections;

/** Stand-in for Kotlin's ArraysKt under the renamed name kotlincollections.ArraysUtils: a thin alias of arrays.ArraysUtils. */
public final class ArraysUtils extends arrays.ArraysUtils {

    private ArraysUtils() {
    }
}
