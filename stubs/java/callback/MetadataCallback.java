package callback;

/** Stand-in for Kotlin's Function2 under the renamed name callback.MetadataCallback: extends the real interface, so that its objects pass into the served library. */
public interface MetadataCallback<P1, P2, R> extends ln.p_2<P1, P2, R> {
}
