package an;

import java.util.Set;

/** Stand-in for Kotlin's EmptySet under the renamed name an.u_2: its field f is the stdlib's EmptySet object. */
public final class u_2 {

    public static final Set f = kotlin.collections.SetsKt.emptySet();

    private u_2() {
    }
}
