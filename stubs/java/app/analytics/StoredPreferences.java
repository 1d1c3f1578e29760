// Stand-in for an analytics SDK internal under its release-build name (the deferred deep link handling that MultiCallbackAdapter type 2 runs): called members only.
package app.analytics;

public class StoredPreferences {
    public final Flag deferredDeepLinkFetched = new Flag();

    public static final class Flag {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
