// Stand-in for an analytics SDK internal under its release-build name: the event logger.
package wf;

import android.os.Bundle;

public interface AnalyticsSinkImpl {
    void logEvent(String origin, String name, Bundle params);
}
