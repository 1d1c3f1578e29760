// Stand-in for an analytics SDK internal under its release-build name (the deferred deep link handling that MultiCallbackAdapter type 2 runs): called members only.
package app.analytics;

public final class ConfigKeys {
    public static final String DEEP_LINK_GBRAID = "deep_link_gbraid";

    private ConfigKeys() {
    }
}
