// Stand-in for the Play services ConnectionResult under its release-build name: its status code.
package connection;

public class ConnectionOutcome {
    public final int statusCode;

    public ConnectionOutcome(int statusCode) {
        this.statusCode = statusCode;
    }
}
