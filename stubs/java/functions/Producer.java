package functions;

/** Stand-in for Kotlin's Function0 under the renamed name functions.Producer: extends the real interface, so that its objects pass into the served library. */
public interface Producer extends kotlin.jvm.functions.Function0<Object> {
}
