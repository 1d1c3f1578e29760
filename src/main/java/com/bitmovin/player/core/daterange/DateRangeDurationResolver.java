/*
 * Maps a list of parsed date range entries to a resolved list.
 */
package com.bitmovin.player.core.daterange;

import java.util.ArrayList;

public interface DateRangeDurationResolver {
    ArrayList resolve(ArrayList metadataList);
}
