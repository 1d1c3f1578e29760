/*
 * Receives cast session events; every callback except onSessionEnded has an empty default, so a
 * subclass overrides only the events it needs.
 */
package cast.session;

public abstract class CastListener {
    public void onStatusChanged(int reasonCode) {
    }

    public void onDisconnected(int reasonCode) {
    }

    public void onMessageReceived(ArtworkInfo artworkInfo) {
    }

    public void onConnected() {
    }

    public void onConnectionSuspended() {
    }

    public void onError(int errorCode) {
    }

    public abstract void onSessionEnded();
}
