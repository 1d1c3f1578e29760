package player.bridge;

/** Stand-in for Kotlin's Function2 under the renamed name player.bridge.t_2 (a timeline's listener, called with an event's start time and its metadata): thin alias of ln.p_2. */
public interface t_2<P1, P2, R> extends ln.p_2<P1, P2, R> {
}
