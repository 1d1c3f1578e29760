/** Stand-in for the Maps SDK's internal binder interface of a tile provider. */
package mapsdelegate;

import android.os.IInterface;
import android.os.RemoteException;
import maps.model.Tile;

public interface TileProviderDelegate extends IInterface {
    Tile fetchTile(int x, int y, int zoom) throws RemoteException;
}
