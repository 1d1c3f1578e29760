package an;

import java.util.List;

/** Stand-in for Kotlin's EmptyList under the renamed name an.s_2: its field f is the stdlib's EmptyList object. */
public final class s_2 {

    public static final List f = kotlin.collections.CollectionsKt.emptyList();

    private s_2() {
    }
}
