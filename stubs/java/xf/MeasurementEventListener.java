// Stand-in for the measurement SDK's OnEventListener under its release-build name.
package xf;

import android.os.Bundle;

public interface MeasurementEventListener {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
