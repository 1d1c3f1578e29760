package an;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import zm.h_2;

/** Stand-in for Kotlin's MapsKt.toList under the renamed name an.b0_2, giving the renamed Pair zm.h_2. */
public final class b0_2 {

    private b0_2() {
    }

    /** Map.toList() */
    public static <K, V> List<h_2<K, V>> j0(Map<? extends K, ? extends V> map) {
        // Always returns an ArrayList, unlike Kotlin for 0 or 1 entries.
        List<h_2<K, V>> list = new ArrayList<>(map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            list.add(new h_2<>(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
