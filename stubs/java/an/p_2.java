package an;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Stand-in for Kotlin's MutableCollectionsKt under the renamed name an.p_2: hands on to the stdlib. */
public final class p_2 {

    private p_2() {
    }

    /** MutableCollection.addAll(elements) */
    public static <T> boolean Z(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** MutableList.removeAll(predicate) */
    public static <T> boolean c0(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
