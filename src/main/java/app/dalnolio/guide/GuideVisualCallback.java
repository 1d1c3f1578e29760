package app.dalnolio.guide;

import sdk.pendo.io.actions.DalnolioCommand;
import sdk.pendo.io.activities.PendoGuideVisualActivity;
import sdk.pendo.io.d6.e_2;

/**
 * Dispatches to one of two static helpers on the activity, chosen once at construction by kind;
 * the argument must match that kind or the cast fails.
 */
public final class GuideVisualCallback implements e_2 {
    // 0 forwards a command to the activity, any other value forwards a boolean state.
    public final int kind;
    public final PendoGuideVisualActivity activity;

    public GuideVisualCallback(PendoGuideVisualActivity dalnolioGuideVisualActivity, int i) {
        this.kind = i;
        this.activity = dalnolioGuideVisualActivity;
    }

    @Override // sdk.pendo.io.d6.e_2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PendoGuideVisualActivity.k(this.activity, (DalnolioCommand) obj);
                return;
            default:
                // Every nonzero kind lands here, so the argument must be a Boolean; a DalnolioCommand
                // passed with such a kind throws ClassCastException.
                PendoGuideVisualActivity.i(this.activity, (Boolean) obj);
                return;
        }
    }
}
