/*
 * Listener for the start, progress and end of a marker drag.
 */
package app.maps.bridge;

public interface MarkerEventListener {

    void onMarkerDragStart(maps.model.Marker marker);

    void onMarkerDrag(maps.model.Marker marker);

    void onMarkerDragEnd(maps.model.Marker marker);
}
