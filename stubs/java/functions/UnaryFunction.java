package functions;

/** Stand-in for Kotlin's Function1 under the renamed name functions.UnaryFunction: extends the real interface, so that its objects pass into the served library. */
public interface UnaryFunction extends kotlin.jvm.functions.Function1<Object, Object> {
}
