/*
 * Reacts to a change of a view group value by passing the old and new groups, in that order, to
 * the delegate from ViewGroupDelegates, and does nothing when no delegate is set.
 */
package com.bitmovin.player.core.ads;

import android.view.ViewGroup;

public final class ViewGroupChangeObserver extends on.a_2 {
    public final ViewGroupDelegates viewGroupDelegates;

    public ViewGroupChangeObserver(ViewGroupDelegates viewGroupDelegates) {
        super(null);
        this.viewGroupDelegates = viewGroupDelegates;
    }

    @Override
    public final void a(Object oldValue, Object newValue, sn.o property) {
        ci.c.r(property, "property");
        ViewGroup newGroup = (ViewGroup) newValue;
        ViewGroup oldGroup = (ViewGroup) oldValue;
        // Fetched on every change, so a delegate set later still applies.
        kotlin.jvm.functions.Function2<ViewGroup, ViewGroup, kotlin.Unit> function2 = this.viewGroupDelegates.getViewGroupDelegate();
        if (function2 != null) {
            function2.invoke(oldGroup, newGroup);
        }
    }
}
