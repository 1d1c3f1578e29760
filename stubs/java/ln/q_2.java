package ln;

/** Stand-in for Kotlin's Function3 under the renamed name ln.q_2: extends the real interface, so that its objects pass into the served library. */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
