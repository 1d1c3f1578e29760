package an;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import zm.h_2;

/** Stand-in for Kotlin's MapsKt under the renamed name an.c0, taking the renamed Pair zm.h_2; hands on to the stdlib. */
public final class c0 {

    private c0() {
    }

    /** mapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> a0(h_2<? extends K, ? extends V>... pairs) {
        return MapsKt.toMap(c0(pairs));
    }

    /** mutableMapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> c0(h_2<? extends K, ? extends V>... pairs) {
        LinkedHashMap<K, V> map = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        for (h_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.f, pair.s);
        }
        return map;
    }

    /** toMap(map): a read-only copy */
    public static <K, V> Map<K, V> d0(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** toMutableMap(map): a mutable copy */
    public static <K, V> Map<K, V> i0(Map<? extends K, ? extends V> map) {
        return MapsKt.toMutableMap(map);
    }
}
