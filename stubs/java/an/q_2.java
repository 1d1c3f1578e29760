package an;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's CollectionsKt (the Iterable and List operations) under the renamed name an.q_2: hands on to the stdlib. */
public final class q_2 {

    private q_2() {
    }

    /** List.first() */
    public static <T> T k0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** List.last() */
    public static <T> T p0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** Iterable.first() */
    public static <T> T q0(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** List.lastOrNull() */
    public static <T> T l0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** Iterable.singleOrNull() */
    public static <T> T w0(Iterable<? extends T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    /** Iterable.toList() */
    public static <T> List<T> D0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** Collection.plus(elements) */
    public static <T> ArrayList<T> t0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        ArrayList<T> result = new ArrayList<>(collection);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /** listOf(element).plus(elements) */
    public static <T> ArrayList<T> u0(T element, Iterable<? extends T> elements) {
        ArrayList<T> result = new ArrayList<>();
        result.add(element);
        CollectionsKt.addAll(result, elements);
        return result;
    }
}
