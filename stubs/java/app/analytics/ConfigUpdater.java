// Stand-in for an analytics SDK internal under its release-build name (the deferred deep link handling that MultiCallbackAdapter type 2 runs): called members only.
package app.analytics;

import android.content.Context;

public interface ConfigUpdater {
    boolean isDeepLinkValid(String deepLink);

    Context getContext();

    Logger2 getLogger();
}
