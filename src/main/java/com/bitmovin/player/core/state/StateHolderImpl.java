package com.bitmovin.player.core.state;

import flow.t1_2;

/**
 * A state holder backed by a flow created with the initial value.
 */
public final class StateHolderImpl<T> implements UpdatableStateHolder<T> {
    public final t1_2 flow;

    public StateHolderImpl(Object value) {
        this.flow = com.facebook.imageutils.e_2.a(value);
    }

    @Override
    public final t1_2 getFlow() {
        return this.flow;
    }

    @Override
    public final Object getValue() {
        return this.flow.getValue();
    }

    // Retries the compare-and-set until the transformed value is stored.
    @Override
    public final void update(ln.l_2 transform) {
        t1_2 flow;
        Object obj;
        do {
            flow = this.flow;
            obj = flow.getValue();
        } while (!flow.i(obj, transform.invoke(obj)));
    }
}
