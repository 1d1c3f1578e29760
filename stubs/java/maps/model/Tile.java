/** Stand-in for the Maps SDK's Tile (final there) under the app's package maps.model: a tile's size and image bytes. */
package maps.model;

/**
 * This stub is a plain holder that cannot be parcelled, unlike the Maps SDK's Tile, which is
 * parcelable.
 */
public final class Tile {
    public final int width;
    public final int height;
    public final byte[] data;

    public Tile(int width, int height, byte[] data) {
        this.width = width;
        this.height = height;
        this.data = data;
    }
}
