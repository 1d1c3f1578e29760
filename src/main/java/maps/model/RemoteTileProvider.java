/*
 * Adapts a Host's tile provider delegate to the TileProvider interface and forwards each request
 * to it.
 */
package maps.model;

import android.os.RemoteException;

import mapsdelegate.TileProviderDelegate;

public final class RemoteTileProvider implements TileProvider {
    public final TileProviderDelegate remote;
    public RemoteTileProvider(Host host) {
        this.remote = host.tileProviderDelegate;
    }

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        try {
            return this.remote.fetchTile(x, y, zoom);
        } catch (RemoteException e) {
            return null;
        }
    }
}
