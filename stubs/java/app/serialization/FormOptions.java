package app.serialization;

/** Stand-in for kotlinx.serialization's GeneratedSerializer under a third renamed name: a thin alias of jo.e0_2. */
public interface FormOptions<T> extends jo.e0_2<T> {
}
