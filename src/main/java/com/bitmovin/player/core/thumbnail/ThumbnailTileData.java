package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.core.util.Resolution;

/** The tile grid of an image segment: the size of one tile and how many tiles a row and a column hold. */
public final class ThumbnailTileData {
    public final Resolution resolution;
    public final int numberHorizontalTiles;
    public final int numberVerticalTiles;

    public ThumbnailTileData(Resolution resolution, int numberHorizontalTiles, int numberVerticalTiles) {
        this.resolution = resolution;
        this.numberHorizontalTiles = numberHorizontalTiles;
        this.numberVerticalTiles = numberVerticalTiles;
    }
}
