package ck;

/** Stand-in for kotlinx.coroutines' Flow under a second renamed name: alias of {@link zn.h_2}. */
public interface g_2<T> extends zn.h_2<T> {
}
