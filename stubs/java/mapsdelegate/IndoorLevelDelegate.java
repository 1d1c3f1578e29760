/** Stand-in for the Maps SDK's internal binder interface of an indoor level (IIndoorLevelDelegate). */
package mapsdelegate;

import android.os.IInterface;

/**
 * No methods are declared here, unlike the Maps SDK's IIndoorLevelDelegate.
 */
public interface IndoorLevelDelegate extends IInterface {
}
