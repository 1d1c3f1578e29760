/** Stand-in for Play services' IObjectWrapper (a local object passed as a binder) under the renamed name dynamic.ObjectWrapper. */
package dynamic;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface ObjectWrapper extends IObjectWrapper {
}
