/**
 * Stand-in for the guides SDK's guides manager: it takes a guide's status answer and marks the
 * guide active when the status lets it show (while its activity still lives); it keeps the last
 * status and the active guides per guide id.
 */
package sdk.pendo.io.actions;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import sdk.pendo.io.models.GuideModel;
import sdk.pendo.io.models.GuideStatus;

public final class GuidesManager {
    private static final Map<String, GuideStatus> STATUSES = new LinkedHashMap<>();
    private static final Set<String> ACTIVE = new LinkedHashSet<>();

    private GuidesManager() {
    }

    public static synchronized void onGuideStatus(String name, GuideModel guide, ActivationManager.ActivationEvents activationEvents,
                                                  WeakReference activity, boolean fromUpdate, int activeGuidesSize,
                                                  WeakReference activityRef, GuideStatus status) {
        String id = guide.getGuideId();
        STATUSES.put(id, status);
        boolean activityAlive = activity == null || activity.get() != null;
        if (status != null && status.canShow() && activityAlive) {
            ACTIVE.add(id);
        } else {
            ACTIVE.remove(id);
        }
    }

    public static synchronized GuideStatus lastStatus(String guideId) {
        return STATUSES.get(guideId);
    }

    public static synchronized boolean isActive(String guideId) {
        return ACTIVE.contains(guideId);
    }
}
