/*
 * Wraps a non-null IBinder in a new BinderWrapper on each call; null stays null.
 */
package binder;

import android.os.IBinder;

/** Turns binders read from parcels into the service interface. */
public final class BinderStubs {
    private BinderStubs() {
    }

    public static BinderService fromBinder(IBinder binder) {
        return binder == null ? null : new BinderWrapper(binder);
    }
}
