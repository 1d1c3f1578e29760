/*
 * Listener that is told when a map marker has been removed.
 */
package app.maps.bridge;

public interface MarkerListener {

    void onMarkerRemoved(maps.model.Marker marker);
}
