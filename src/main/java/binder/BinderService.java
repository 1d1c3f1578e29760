package binder;

import android.os.IInterface;

/** A remote service reached through a binder. */
public interface BinderService extends IInterface {
}
