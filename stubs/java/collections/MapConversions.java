package collections;

/** Stand-in for Kotlin's MapsKt under the renamed name collections.MapConversions: a thin alias of collections.MapHelpers. */
public final class MapConversions extends MapHelpers {

    private MapConversions() {
    }
}
