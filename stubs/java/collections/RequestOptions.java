package collections;

import java.util.Map;

/** Stand-in for Kotlin's EmptyMap under the renamed name collections.RequestOptions: both fields are the stdlib's emptyMap(). */
public final class RequestOptions {

    public static final Map INSTANCE = EmptyMap.INSTANCE;
    public static final Map EMPTY_MAP = EmptyMap.INSTANCE;

    private RequestOptions() {
    }
}
