package collections;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Stand-in for Kotlin's MapsKt under its renamed names (collections.MapHelpers and the alias
 * MapConversions): hands on to kotlin.collections.MapsKt. minusKeys takes the keys first, as the
 * callers pass them.
 */
public class MapHelpers {

    protected MapHelpers() {
    }

    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapsKt.toMap(pairs);
    }

    public static <K, V> Map<K, V> minusKeys(Iterable<? extends K> keys, Map<? extends K, ? extends V> map) {
        return MapsKt.minus(map, keys);
    }

    public static <K, V> List<Pair<K, V>> toList(Map<? extends K, ? extends V> map) {
        return MapsKt.toList(map);
    }
}
