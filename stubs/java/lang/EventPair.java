package lang;

/** Stand-in for Kotlin's Pair under the renamed name lang.EventPair: a thin alias of tuples.Pair. */
public final class EventPair<A, B> extends tuples.Pair<A, B> {

    public EventPair(A first, B second) {
        super(first, second);
    }
}
