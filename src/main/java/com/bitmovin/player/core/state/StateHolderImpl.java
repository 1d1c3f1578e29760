/*
 * Updatable state holder backed by one t1_2 flow created from the initial value; getValue reads
 * through that flow, and update stores a value computed from the current one.
 */
package com.bitmovin.player.core.state;

import flow.t1_2;
import kotlin.jvm.functions.Function1;

public final class StateHolderImpl<T> implements UpdatableStateHolder<T> {
    public final t1_2<T> flow;

    public StateHolderImpl(T value) {
        this.flow = com.facebook.imageutils.e_2.a(value);
    }

    @Override
    public final t1_2<T> getFlow() {
        return this.flow;
    }

    @Override
    public final T getValue() {
        return this.flow.getValue();
    }

    // Retries the compare-and-set until the transformed value is stored.
    @Override
    @SuppressWarnings("unchecked")
    public final void update(Function1<? super T, ?> transform) {
        t1_2<T> flow;
        T obj;
        // The loop repeats while flow.i returns false and rereads the value each time, so
        // transform may run more than once and should not have side effects.
        do {
            flow = this.flow;
            obj = flow.getValue();
        } while (!flow.i(obj, (T) transform.invoke(obj)));
    }
}
