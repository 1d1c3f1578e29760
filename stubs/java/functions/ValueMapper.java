package functions;

/** Stand-in for Kotlin's Function1 under the renamed name functions.ValueMapper: extends the real interface, so that its objects pass into the served library. */
public interface ValueMapper<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
