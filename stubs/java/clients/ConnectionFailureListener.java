// Stand-in for the Play services connection failure listener under its release-build name.
package clients;

import connection.ConnectionOutcome;

public interface ConnectionFailureListener {
    void onConnectionFailed(ConnectionOutcome result);
}
