/** Stand-in for the guides SDK's activation manager: only its nested activation events (what activated a guide). */
package sdk.pendo.io.actions;

public class ActivationManager {
    public enum ActivationEvents {
        APP_LAUNCHED,
        VIEW_APPEARED,
        CLICK
    }
}
