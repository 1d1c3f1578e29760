/*
 * Snapshot of a view for tracking: its canonical class name (null for anonymous or local classes),
 * the given region, a helper built from the view, and a label always null.
 */
package ui.tracking;

import android.view.View;

import com.google.android.gms.internal.ads.ou0;

import measurement.TrackingRegion;

public final class ViewInfo {
    public final String label;
    public final ou0 helper;
    public final String viewClassName;
    public final TrackingRegion region;

    public ViewInfo(View view, TrackingRegion region) {
        this.helper = new ou0(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.region = region;
        this.label = null;
    }

}
