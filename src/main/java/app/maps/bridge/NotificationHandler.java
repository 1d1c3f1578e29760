/*
 * Handler interface called when a map polyline is pressed.
 */
package app.maps.bridge;

public interface NotificationHandler {

    void onPolylinePress(maps.model.Polyline polyline);
}
