package relay;

/** Stand-in for Kotlin's Function2 under the renamed name relay.ChannelMapper (the event relay's mapper): extends the real interface, so that its objects pass into the served library. */
public interface ChannelMapper<P1, P2, R> extends ln.p_2<P1, P2, R> {
}
