package ln;

/** Stand-in for Kotlin's Function1 under the renamed name ln.l_2: extends the real interface, so that its objects pass into the served library. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
