/**
 * Stand-in for the guides SDK's visual guide base: it keeps whether the guide is shown and the
 * commands it took; a "dismiss" command for its own guide id hides it.
 */
package sdk.pendo.io.actions;

import java.util.ArrayList;
import java.util.List;

public class VisualGuideBase {
    public final String guideId;
    public boolean shown;
    public final List<String> handled = new ArrayList<>();

    public VisualGuideBase(String guideId) {
        this.guideId = guideId;
    }

    public static void onStateChanged(VisualGuideBase base, Boolean shown) {
        base.shown = Boolean.TRUE.equals(shown);
    }

    public static void onCommand(VisualGuideBase base, DalnolioCommand command) {
        take(base, "command", command);
    }

    public static void onCommandReceived(VisualGuideBase base, DalnolioCommand command) {
        take(base, "received", command);
    }

    private static void take(VisualGuideBase base, String how, DalnolioCommand command) {
        if (!base.guideId.equals(command.getGuideId())) {
            return;
        }
        base.handled.add(how + ":" + command.getAction());
        if ("dismiss".equals(command.getAction())) {
            base.shown = false;
        }
    }
}
