// Stand-in for an analytics SDK internal under its release-build name (the deferred deep link handling that MultiCallbackAdapter type 2 runs): called members only.
package app.analytics;

import java.util.Map;

public interface NetworkResponseListener {
    void onResponse(String source, int status, Throwable error, byte[] body, Map headers);
}
