package kotlincollections;

/** Stand-in for Kotlin's CollectionsKt under the renamed name kotlincollections.CollectionsKt: a thin alias of collections.CollectionsKt. */
public final class CollectionsKt extends collections.CollectionsKt {

    private CollectionsKt() {
    }
}
