package collections;

/** Stand-in for Kotlin's CollectionsKt under the renamed name collections.ListOperations: a thin alias of collections.CollectionsKt. */
public final class ListOperations extends CollectionsKt {

    private ListOperations() {
    }
}
