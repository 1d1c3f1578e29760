package collections;

import java.util.Set;

/** Stand-in for Kotlin's EmptySet under the renamed name collections.ImmutableEmptySet: INSTANCE is kotlin.collections.EmptySet. */
public final class ImmutableEmptySet {

    public static final Set INSTANCE = kotlin.collections.EmptySet.INSTANCE;

    private ImmutableEmptySet() {
    }
}
