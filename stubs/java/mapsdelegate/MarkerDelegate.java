/** Stand-in for the Maps SDK's internal binder interface of a marker (IMarkerDelegate). */
package mapsdelegate;

import android.os.IInterface;

/**
 * No methods are declared here, unlike the Maps SDK's IMarkerDelegate.
 */
public interface MarkerDelegate extends IInterface {
}
