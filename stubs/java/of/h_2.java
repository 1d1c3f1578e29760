/** Stand-in for a value type that MoreObjects' toString helper treats as empty when b() is false (Guava's Optional.isPresent under its release-build name). */
package of;

public abstract class h_2 {
    public abstract boolean b();
}
