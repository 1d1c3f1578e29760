package listeners;

/** Stand-in for Kotlin's Function0 under the renamed name listeners.FrameRenderedCallback: extends the real interface, so that its objects pass into the served library. */
public interface FrameRenderedCallback<R> extends ln.a_2<R> {
}
