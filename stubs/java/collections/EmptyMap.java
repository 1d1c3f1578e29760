package collections;

import java.util.Map;

/** Stand-in for Kotlin's EmptyMap (private in the stdlib) under the renamed name collections.EmptyMap: INSTANCE is the stdlib's emptyMap(). */
public final class EmptyMap {

    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
