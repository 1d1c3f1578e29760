/**
 * Stand-in for Play services' ObjectWrapper (the binder that carries a local object) under the
 * renamed name dynamic.BinderStubs: wraps an object, finds the wrapper behind a binder, unwraps it.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class BinderStubs extends IObjectWrapper.Stub implements ObjectWrapper {
    private static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private final Object wrapped;

    public BinderStubs(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** The wrapper behind a binder: the local one when it lives in this process, else a proxy; null for null. */
    public static ObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof ObjectWrapper) {
            return (ObjectWrapper) local;
        }
        return new ObjectWrapper() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    /** The object that a local wrapper carries; a wrapper from another process carries none that can be read here. */
    public static Object unwrap(ObjectWrapper wrapper) {
        if (wrapper instanceof BinderStubs) {
            return ((BinderStubs) wrapper).wrapped;
        }
        throw new IllegalArgumentException("The wrapper is not a local object wrapper");
    }
}
