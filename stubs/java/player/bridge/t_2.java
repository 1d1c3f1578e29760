package player.bridge;

/** Stand-in for Kotlin's Function1 under the renamed name player.bridge.t_2 (a timeline's listener, called with the time to seek to): thin alias of ln.l_2. */
public interface t_2<P1, R> extends ln.l_2<P1, R> {
}
