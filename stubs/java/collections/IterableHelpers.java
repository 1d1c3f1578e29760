package collections;

/** Stand-in for Kotlin's CollectionsKt under the renamed name collections.IterableHelpers: a thin alias of collections.CollectionsKt. */
public final class IterableHelpers extends CollectionsKt {

    private IterableHelpers() {
    }
}
