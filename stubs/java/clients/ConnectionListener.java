// Stand-in for the Play services client connection callbacks under their release-build name.
package clients;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
