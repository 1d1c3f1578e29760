/*
 * Callback interface that handles a RemoteVisibility value.
 */
package app.maps.bridge;

public interface ResultCallback {

    void handle(maps.model.RemoteVisibility remoteVisibility);
}
