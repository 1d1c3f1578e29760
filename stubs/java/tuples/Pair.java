package tuples;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stand-in for Kotlin's Pair under the renamed name tuples.Pair, whose callers read the fields first
 * and second directly; toPair() hands it on to kotlin.Pair. tuples.EventPair and lang.EventPair are
 * thin aliases.
 */
public class Pair<A, B> implements Serializable {

    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(first, second);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Kotlin's Pair is final; here an EventPair with equal fields equals a Pair.
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> pair = (Pair<?, ?>) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ')';
    }
}
