/** Stand-in for the Maps SDK's TileProvider under the app's package maps.model. */
package maps.model;

public interface TileProvider {
    /** Returned where no tile exists, as opposed to null for a tile that could not be had. */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
