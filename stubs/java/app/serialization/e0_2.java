package app.serialization;

/** Stand-in for kotlinx.serialization's GeneratedSerializer under a second renamed name: a thin alias of jo.e0_2. */
public interface e0_2<T> extends jo.e0_2<T> {
}
