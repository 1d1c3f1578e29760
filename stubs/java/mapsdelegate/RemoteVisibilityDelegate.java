/** Stand-in for the Maps SDK's internal binder interface of a map object with a visibility switch. */
package mapsdelegate;

import android.os.IInterface;

public interface RemoteVisibilityDelegate extends IInterface {
}
