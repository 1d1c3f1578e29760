/*
 * Unlike kotlinx.coroutines' FlowCollector, whose emit is abstract, the Continuation emit here has
 * a body that forwards to the d_2 overload.
 */
package zn;

import dn.d_2;
import kotlin.coroutines.Continuation;

/**
 * Stand-in for kotlinx.coroutines' FlowCollector under its renamed name: a
 * kotlinx.coroutines.flow.FlowCollector whose emit takes a {@link d_2}.
 */
public interface i_2<T> extends kotlinx.coroutines.flow.FlowCollector<T> {
    Object emit(T value, d_2 continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return emit((T) value, d_2.of(continuation));
    }
}
