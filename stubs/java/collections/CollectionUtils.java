package collections;

/** Stand-in for Kotlin's CollectionsKt under the renamed name collections.CollectionUtils: a thin alias of collections.CollectionsKt. */
public final class CollectionUtils extends CollectionsKt {

    private CollectionUtils() {
    }
}
