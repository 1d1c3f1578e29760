// Stand-in for Kotlin's Pair under another release-build name.
package pairs;

/**
 * Unlike Kotlin's Pair, which is a data class, equals here compares identity.
 */
public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
