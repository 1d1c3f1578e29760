package kotlincollections;

/** Stand-in for Kotlin's CollectionsKt under the renamed name kotlincollections.CollectionUtils: a thin alias of collections.CollectionsKt. */
public final class CollectionUtils extends collections.CollectionsKt {

    private CollectionUtils() {
    }
}
