package functions;

/** Stand-in for Kotlin's Function3 under the renamed name functions.ThreeArgFunction: extends the real interface, so that its objects pass into the served library. */
public interface ThreeArgFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
