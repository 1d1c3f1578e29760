package an;

import java.util.List;

/** Stand-in for Kotlin's CollectionsKt under the renamed name an.CollectionsKt: a thin alias of an.q_2. */
public final class CollectionsKt {

    private CollectionsKt() {
    }

    /** List.first() */
    public static <T> T k0(List<? extends T> list) {
        return q_2.k0(list);
    }
}
