package tuples;

/** Stand-in for Kotlin's Pair under the renamed name tuples.EventPair: a thin alias of tuples.Pair. */
public final class EventPair<A, B> extends tuples.Pair<A, B> {

    public EventPair(A first, B second) {
        super(first, second);
    }
}
