/*
 * Picks the thumbnail tile that covers a given time in a sprite image. The segment's duration is
 * split evenly over its grid of tiles. The time offset from the segment start chooses a tile
 * index, which becomes a row and column, then a pixel crop, and the tile's own start and end
 * times.
 */
package com.bitmovin.player.core.thumbnail;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.util.Resolution;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailProvider implements ThumbnailFactory {

    @Override
    public final Thumbnail createThumbnail(double d, ThumbnailTileData thumbnailTileData, ThumbnailSegmentData thumbnailSegmentData) {
        int verticalTiles = thumbnailTileData.numberVerticalTiles;
        int horizontalTiles = thumbnailTileData.numberHorizontalTiles;
        // The tile count is computed in int arithmetic before the division.
        double tileDuration = thumbnailSegmentData.duration / (verticalTiles * horizontalTiles);
        double startTime = thumbnailSegmentData.startTime;
        // Example: 5 columns, 2 rows and a duration of 10 give a tile duration of 1.0; with start
        // 20 and d 27.4 the index is 7, which is column 2 and row 1, so for 160x90 tiles the crop
        // starts at 320,90 and covers times 27 to 28.
        int index = (int) ((d - startTime) / tileDuration);
        int column = index % horizontalTiles;
        Resolution resolution = thumbnailTileData.resolution;
        int width = resolution.width;
        int row = index / horizontalTiles;
        int height = resolution.height;
        Uri parse = Uri.parse(thumbnailSegmentData.url);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        String url = thumbnailSegmentData.url;
        return new Thumbnail(index * tileDuration + startTime, (index + 1) * tileDuration + startTime, column * width, row * height, width, height, parse, url);
    }
}
