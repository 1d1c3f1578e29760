package cues;

/** Stand-in for Kotlin's Function0 under the renamed name cues.ChannelMapper (the playback engine's rendered-frame listeners): extends the real interface, so that its objects pass into the served library. */
public interface ChannelMapper<R> extends ln.a_2<R> {
}
