package an;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's IterablesKt under the renamed name an.n_2: hands on to the stdlib. */
public final class n_2 {

    private n_2() {
    }

    /** collectionSizeOrDefault */
    public static int U(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
