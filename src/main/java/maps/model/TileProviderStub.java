/*
 * Exposes a local TileProvider through TileProviderBinder, answering each fetchTile with that
 * provider's getTile for the same x, y and zoom.
 */
package maps.model;

import mapsdelegate.TileProviderBinder;

public final class TileProviderStub extends TileProviderBinder {
    public final TileProvider provider;
    public TileProviderStub(TileProvider tileProvider) {
        super();
        this.provider = tileProvider;
    }

    @Override
    public final Tile fetchTile(int x, int y, int zoom) {
        return this.provider.getTile(x, y, zoom);
    }
}
