package ln;

/** Stand-in for Kotlin's Function0 under the renamed name ln.a_2: extends the real interface, so that its objects pass into the served library. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
