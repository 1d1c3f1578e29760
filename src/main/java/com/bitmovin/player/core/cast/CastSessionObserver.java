/*
 * On each a(old, new, property) call, invokes the owning CastSourceMapper's sourceListener when it
 * is non-null; both values are cast to Map but not otherwise used.
 */
package com.bitmovin.player.core.cast;

import java.util.Map;

public final class CastSessionObserver extends on.a_2 {
    public final CastSourceMapper owner;

    public CastSessionObserver(CastSourceMapper owner) {
        super(an.t_2.f);
        this.owner = owner;
    }

    @Override
    public void a(Object oldValue, Object newValue, sn.o property) {
        ci.c.r(property, "property");
        Map newSources = (Map) newValue;
        Map oldSources = (Map) oldValue;
        // Read on every call, so a listener assigned after construction still fires.
        ln.a_2 sourceListener = this.owner.sourceListener;

        if (sourceListener != null) {
            sourceListener.invoke();
        }
    }
}
