package ln;

/** Stand-in for Kotlin's Function2 under the renamed name ln.p_2: extends the real interface, so that its objects pass into the served library. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
