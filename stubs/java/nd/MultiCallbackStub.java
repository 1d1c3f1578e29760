/** Stand-in for the Maps SDK's internal binder stub of a callback: the local binder that the app's holder of that listener extends. */
package nd;

import android.os.Binder;

public class MultiCallbackStub extends Binder {
}
