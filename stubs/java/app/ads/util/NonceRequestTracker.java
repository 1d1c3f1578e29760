// Stand-in for the PAL SDK's nonce loader state under its release-build name: its error reporter and the time of its last finished request (CompletionCallback kind 0, FailureCallback kind 0).
package app.ads.util;

import java.util.Map;

public class NonceRequestTracker {
    public final Reporter reporter = new Reporter();
    public long lastCompletionTimeMs;

    /** Keeps the error codes reported for failed nonce requests (PAL would send them as gen_204 pings). */
    public static final class Reporter {
        public int lastErrorCode;
        public Map<?, ?> lastDetails;

        public void report(int errorCode, Map<?, ?> details) {
            lastErrorCode = errorCode;
            lastDetails = details;
        }
    }
}
