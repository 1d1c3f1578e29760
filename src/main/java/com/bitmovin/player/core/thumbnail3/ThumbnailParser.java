/*
 * Declares one call that turns raw track bytes and their URI into a list of thumbnails.
 */
package com.bitmovin.player.core.thumbnail3;

import java.util.ArrayList;

public interface ThumbnailParser {
    ArrayList parseThumbnails(String uri, byte[] byteArray);
}
