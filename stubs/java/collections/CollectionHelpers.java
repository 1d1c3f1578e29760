package collections;

/**
 * Stand-in for Kotlin's CollectionsKt under the renamed name collections.CollectionHelpers: a thin
 * alias of collections.CollectionsKt (sizeOrDefault = collectionSizeOrDefault).
 */
public final class CollectionHelpers extends CollectionsKt {

    private CollectionHelpers() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
