package collections;

/** Stand-in for Kotlin's CollectionsKt under the renamed name collections.IterablesKt: a thin alias of collections.CollectionsKt. */
public final class IterablesKt extends CollectionsKt {

    private IterablesKt() {
    }
}
