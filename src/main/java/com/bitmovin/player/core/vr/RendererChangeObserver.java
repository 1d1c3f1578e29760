/*
 * Passes each value change it is notified of to the renderer holder's onRendererChanged callback,
 * giving the first value and then the second.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.vr.VrRenderer;

import kotlin.jvm.functions.Function2;

import sn.o;

public final class RendererChangeObserver extends on.a_2 {
    public final VrRendererHolder rendererHolder;

    public RendererChangeObserver(Object obj, VrRendererHolder vrRendererHolder) {
        super(obj);
        this.rendererHolder = vrRendererHolder;
    }

    @Override
    public final void a(Object obj, Object obj2, o oVar) {
        ci.c.r(oVar, "property");
        VrRenderer vrRenderer = (VrRenderer) obj2;
        VrRenderer vrRenderer2 = (VrRenderer) obj;
        // The callback is looked up on every change, so one set later still takes effect. With no
        // callback set, the change is dropped.
        Function2 listener = this.rendererHolder.getOnRendererChanged();
        if (listener != null) {
            listener.invoke(vrRenderer2, vrRenderer);
        }
    }
}
