/** Stand-in for the Maps SDK's internal binder stub of a tile provider: a local binder that answers for itself. */
package mapsdelegate;

import android.os.Binder;
import android.os.IBinder;

/**
 * This stub has no onTransact, so incoming calls get Binder's default handling; the Maps SDK's
 * stub routes them to getTile.
 */
public abstract class TileProviderBinder extends Binder implements TileProviderDelegate {
    public TileProviderBinder() {
        attachInterface(this, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
