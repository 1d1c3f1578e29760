package textoutput;

/** Stand-in for Kotlin's Function0 under the renamed name textoutput.TextOutputCallback: extends the real interface, so that its objects pass into the served library. */
public interface TextOutputCallback<R> extends ln.a_2<R> {
}
