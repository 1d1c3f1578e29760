/*
 * Holds an IBinder and returns that same binder from asBinder, exposing it as a BinderService.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements BinderService {
   public final IBinder binder;

   public BinderWrapper(IBinder binder) {
      this.binder = binder;
   }

   public final IBinder asBinder() {
      return this.binder;
   }
}
