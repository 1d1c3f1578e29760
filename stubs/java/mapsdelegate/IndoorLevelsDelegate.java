/** Stand-in for the Maps SDK's internal binder interface of an indoor building's levels (IIndoorBuildingDelegate). */
package mapsdelegate;

import android.os.IInterface;

/**
 * No methods are declared here, unlike the Maps SDK's IIndoorBuildingDelegate.
 */
public interface IndoorLevelsDelegate extends IInterface {
}
