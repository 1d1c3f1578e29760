/*
 * Listener interface that receives the new camera position on each change.
 */
package app.maps.bridge;

public interface CameraListener {

    void onCameraChange(maps.model.CameraPosition position);
}
