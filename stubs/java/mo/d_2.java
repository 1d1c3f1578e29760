package mo;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in for kotlinx.serialization's SerializersModule under its renamed name: holds a served
 * module (the served class is sealed, so it is carried, not extended).
 */
public final class d_2 {
    private final SerializersModule real;

    public d_2(SerializersModule real) {
        this.real = real;
    }

    public SerializersModule getReal() {
        return real;
    }
}
