package app.serialization;

/** Stand-in for kotlinx.serialization's SerialDescriptor under a third renamed name: a thin alias of ho.g_2. */
public interface h1_2 extends ho.g_2 {
}
