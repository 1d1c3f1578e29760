/*
 * Supplies either a full custom info window view or only its contents for a marker.
 */
package app.maps.bridge;

import android.view.View;

public interface ViewProvider {

    View getInfoWindow(maps.model.Marker marker);

    View getInfoContents(maps.model.Marker marker);
}
