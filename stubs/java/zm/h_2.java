package zm;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stand-in for Kotlin's Pair under the renamed name zm.h_2, whose callers read the fields f (first)
 * and s (second) directly; toPair() hands it on to kotlin.Pair.
 */
public final class h_2<A, B> implements Serializable {

    public final A f;
    public final B s;

    public h_2(A first, B second) {
        this.f = first;
        this.s = second;
    }

    public kotlin.Pair<A, B> toPair() {
        return new kotlin.Pair<>(f, s);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof h_2)) {
            return false;
        }
        h_2<?, ?> pair = (h_2<?, ?>) other;
        return Objects.equals(f, pair.f) && Objects.equals(s, pair.s);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(f) * 31 + Objects.hashCode(s);
    }

    @Override
    public String toString() {
        return "(" + f + ", " + s + ')';
    }
}
