package zn;

/** Stand-in for kotlinx.coroutines' Flow under its renamed name: a kotlinx.coroutines.flow.Flow. */
public interface h_2<T> extends kotlinx.coroutines.flow.Flow<T> {
}
