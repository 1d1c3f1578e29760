package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Kotlin's CollectionsKt under its renamed names (collections.CollectionsKt and the
 * aliases IterablesKt, IterableHelpers, CollectionHelpers, ListOperations, CollectionUtils,
 * kotlincollections.*): hands on to kotlin.collections.CollectionsKt. s0 = minus, t0 = plus;
 * addAll takes the elements first, as the callers pass them.
 */
public class CollectionsKt {

    protected CollectionsKt() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toSet(iterable);
    }

    public static <C extends Collection<? super T>, T> C filterNotNullTo(Iterable<? extends T> iterable, C destination) {
        return kotlin.collections.CollectionsKt.filterNotNullTo(iterable, destination);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static <T> List<T> minus(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.minus(iterable, elements);
    }

    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }

    public static <T> List<T> s0(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        return minus(iterable, elements);
    }

    public static <T> List<T> t0(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return plus(collection, elements);
    }

    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> collection) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
