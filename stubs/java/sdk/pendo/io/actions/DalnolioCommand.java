/** Stand-in for the guides SDK's guide command: an action name ("dismiss", "advance", ...) for a guide id. */
package sdk.pendo.io.actions;

public class DalnolioCommand {
    private final String action;
    private final String guideId;

    public DalnolioCommand(String action, String guideId) {
        this.action = action;
        this.guideId = guideId;
    }

    public String getAction() {
        return action;
    }

    public String getGuideId() {
        return guideId;
    }
}
