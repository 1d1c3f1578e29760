/*
 * Immutable pairing of a LatLng with a boxed Double altitude; neither value is checked, so the
 * altitude can be null.
 */
package kml;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngAltitude {
   public final Double altitude;
   public final LatLng latLng;

   public LatLngAltitude(LatLng latLng, Double altitude) {
      this.latLng = latLng;
      this.altitude = altitude;
   }
}
