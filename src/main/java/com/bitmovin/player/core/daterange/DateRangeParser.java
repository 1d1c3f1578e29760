/*
 * One call covers a whole parsed playlist; success or failure comes back inside the
 * DateRangeResult.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/** Parses all date ranges of an HLS media playlist, or the reason they cannot be read. */
public interface DateRangeParser {
    DateRangeResult parse(HlsMediaPlaylist playlist);
}
