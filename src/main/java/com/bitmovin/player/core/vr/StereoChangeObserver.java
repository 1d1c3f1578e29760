/*
 * Turns stereo flag changes into VrStereoChanged events on the VrApiImpl's event emitter, starting
 * from the Boolean given to the constructor.
 */
package com.bitmovin.player.core.vr;

import com.bitmovin.player.api.event.PlayerEvent;

import sn.o;

public final class StereoChangeObserver extends on.a_2 {
    public final VrApiImpl vrApiImpl;

    public StereoChangeObserver(Boolean bool, VrApiImpl vrApiImpl2) {
        super(bool);
        this.vrApiImpl = vrApiImpl2;
    }

    @Override
    public final void a(Object obj, Object obj2, o oVar) {
        ci.c.r(oVar, "property");
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        // Emits only on a real flip. False to true emits VrStereoChanged(true); true to true emits
        // nothing.
        if (((Boolean) obj).booleanValue() != booleanValue) {
            this.vrApiImpl.getEventEmitter().emit(new PlayerEvent.VrStereoChanged(booleanValue));
        }
    }
}
