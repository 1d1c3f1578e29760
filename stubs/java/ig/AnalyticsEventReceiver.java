// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only.
package ig;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle bundle);
}
