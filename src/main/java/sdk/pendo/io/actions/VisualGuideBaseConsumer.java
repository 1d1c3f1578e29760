package sdk.pendo.io.actions;

import org.json.JSONException;

import sdk.pendo.io.functions.PendoListener;

/**
 * One listener class serves three VisualGuideBase callbacks, selected by kind.
 */
public final class VisualGuideBaseConsumer implements PendoListener {

    // Picks which VisualGuideBase callback this instance forwards to
    public final int kind;
    public final VisualGuideBase base;

    public VisualGuideBaseConsumer(VisualGuideBase base, int kind) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public void accept(Object o) throws JSONException {
        // Kind 0 expects a Boolean and kinds 1 and above a DalnolioCommand; a mismatched kind and
        // payload fails with ClassCastException. Any kind above 1 falls through to
        // onCommandReceived.
        switch (kind) {
            case 0:
                VisualGuideBase.onStateChanged(base, (Boolean) o);
                return;
            case 1:
                VisualGuideBase.onCommand(base, (DalnolioCommand) o);
                return;
            default:
                VisualGuideBase.onCommandReceived(base, (DalnolioCommand) o);
                return;
        }
    }
}
