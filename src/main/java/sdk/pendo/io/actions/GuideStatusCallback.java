/*
 * Adapts GuidesManager.onGuideStatus to the single-argument PendoListener interface: the
 * constructor fixes every argument except the status, and accept supplies that last one from its
 * payload.
 */
package sdk.pendo.io.actions;

import java.lang.ref.WeakReference;

import sdk.pendo.io.functions.PendoListener;
import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

public final class GuideStatusCallback implements PendoListener {

    public final String name;
    public final GuideModel guide;
    public final ActivationManager.ActivationEvents activationEvents;
    public final WeakReference activity;
    public final boolean fromUpdate;
    public final int activeGuidesSize;
    public final WeakReference activityRef;

    /**
     * name is the fifth parameter here but the first argument passed to onGuideStatus, so the two
     * orders differ and must be kept apart when either changes.
     */
    public GuideStatusCallback(GuideModel guide, ActivationManager.ActivationEvents activationEvents, WeakReference activity,
                        boolean fromUpdate, String name, int activeGuidesSize, WeakReference activityRef) {
        this.name = name;
        this.guide = guide;
        this.activationEvents = activationEvents;
        this.activity = activity;
        this.fromUpdate = fromUpdate;
        this.activeGuidesSize = activeGuidesSize;
        this.activityRef = activityRef;
    }

    @Override
    public void accept(Object o) {
        // A payload that is not a GuideStatus fails the cast with ClassCastException; null passes
        // the cast and is forwarded as is.
        GuidesManager.onGuideStatus(name, guide, activationEvents, activity, fromUpdate, activeGuidesSize,
                activityRef, (GuideStatus) o);
    }
}
