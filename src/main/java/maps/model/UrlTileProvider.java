/*
 * Base for tile providers that download their tiles. Subclasses give a URL per tile, and getTile
 * reads the whole response into a Tile sized by the constructor's width and height.
 */
package maps.model;

import util.ListUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {
    public final int tileWidth;
    public final int tileHeight;

    public UrlTileProvider(int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }
    public abstract URL getTileUrl(int x, int y, int zoom);

    @Override
    public final Tile getTile(int x, int y, int zoom) {
        URL url = getTileUrl(x, y, zoom);
        if (url == null) {
            // A null URL yields NO_TILE while a failed download yields null, so callers can tell
            // the two apart.
            return TileProvider.NO_TILE;

        } else {
            // try-with-resources closes the input stream both on the return path and on an
            // IOException.
            try (InputStream from = url.openConnection().getInputStream()) {
                int i = this.tileWidth;
                int height = this.tileHeight;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                ListUtils.checkNotNull(from, "from must not be null.");
                // The body is copied in chunks of up to 4096 bytes until read returns -1, and then
                // the collected bytes become the tile data.
                byte[] ba = new byte[4096];
                while (true) {
                    int bytesRead = from.read(ba);
                    if (bytesRead != -1) {
                        stream.write(ba, 0, bytesRead);
                    } else {
                        byte[] byteArray = stream.toByteArray();
                        Tile tile = new Tile(i,height,byteArray);
                        return  tile;
                    }
                }

            } catch (IOException ioe) {
                // a failed download yields no tile
            }
        }
        return null;
    }
}
