/** Stand-in for the guides SDK's full-screen guide activity: it takes guide commands (a "dismiss" finishes it) and the shown state of its guide. */
package sdk.pendo.io.activities;

import android.app.Activity;

import sdk.pendo.io.actions.DalnolioCommand;

public class PendoGuideVisualActivity extends Activity {
    public boolean guideShown;

    public static void k(PendoGuideVisualActivity activity, DalnolioCommand command) {
        if ("dismiss".equals(command.getAction())) {
            activity.finish();
        }
    }

    public static void i(PendoGuideVisualActivity activity, Boolean shown) {
        activity.guideShown = Boolean.TRUE.equals(shown);
    }
}
