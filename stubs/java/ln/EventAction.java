package ln;

/** Stand-in for Kotlin's Function1 under the renamed name ln.EventAction: extends the real interface, so that its objects pass into the served library. */
public interface EventAction extends kotlin.jvm.functions.Function1<Object, Object> {
}
