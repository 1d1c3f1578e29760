package flow;

/** Stand-in for kotlinx.coroutines' Flow under a third renamed name: alias of {@link zn.h_2}. */
public interface z_2<T> extends zn.h_2<T> {
}
