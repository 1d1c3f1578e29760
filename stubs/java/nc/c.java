/** Stand-in for Play services' BaseGmsClient.BaseOnConnectionFailedListener under its release-build names (L = onConnectionFailed). */
package nc;

public interface c {
    void L(jc.b_2 result);
}
