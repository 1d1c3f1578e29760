package an;

import java.util.Map;

/** Stand-in for Kotlin's EmptyMap under the renamed name an.t_2: its field f is the stdlib's EmptyMap object. */
public final class t_2 {

    public static final Map f = kotlin.collections.MapsKt.emptyMap();

    private t_2() {
    }
}
