/** Stand-in for Play services' BaseGmsClient.BaseConnectionCallbacks under its release-build names (J = onConnected, b0 = onConnectionSuspended). */
package nc;

import android.os.Bundle;

public interface b_2 {
    void J(Bundle connectionHint);

    void b0(int cause);
}
