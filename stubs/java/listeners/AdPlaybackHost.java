package listeners;

/** Stand-in for Kotlin's Function3 under the renamed name listeners.AdPlaybackHost: extends the real interface, so that its objects pass into the served library. */
public interface AdPlaybackHost<P1, P2, P3, R> extends ln.q_2<P1, P2, P3, R> {
}
