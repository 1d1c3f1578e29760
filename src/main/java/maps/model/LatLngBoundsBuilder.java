/*
 * Grows a latitude/longitude box one point at a time and builds a LatLngBounds from its corners.
 * Latitude starts at the infinities, so the first point sets both ends. Longitude uses NaN to mean
 * no point yet, and build checks for that.
 */
package maps.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import util.ListUtils;

public final class LatLngBoundsBuilder {
    public double minLat;
    public double maxLat;
    public double minLng;
    public double maxLng;
    public LatLngBoundsBuilder() {
        this.minLat = Double.POSITIVE_INFINITY;
        this.maxLat = Double.NEGATIVE_INFINITY;
        this.minLng = Double.NaN;
        this.maxLng = Double.NaN;
    }
    public final LatLngBounds build() {
        ListUtils.checkState("no included points", !Double.isNaN(this.minLng));
        return new LatLngBounds(new LatLng(this.minLat, this.minLng), new LatLng(this.maxLat, this.maxLng));
    }
    public final void include(LatLng point) {
        if (point != null) {
            double minLat = this.minLat;
            double lat = point.latitude;
            this.minLat = Math.min(minLat, lat);
            this.maxLat = Math.max(this.maxLat, lat);
            double lng = point.longitude;
            if (Double.isNaN(this.minLng)){
                this.minLng = lng;
                this.maxLng = lng;
            } else {
                double minLng = this.minLng;
                double maxLng = this.maxLng;
                // the longitude range may wrap across the antimeridian
                if (minLng <= maxLng ? !(minLng <= lng) || !(lng <= maxLng) : !(minLng <= lng) && !(lng <= maxLng)) {
                    if ((minLng - lng + 360.0D) % 360.0D < (lng - maxLng + 360.0D) % 360.0D) {
                        this.minLng = lng;
                    } else {
                        this.maxLng = lng;
                    }
                }
            }
        } else {
            throw new NullPointerException("point must not be null");
        }
    }
}
