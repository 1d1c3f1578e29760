/*
 * Takes the tag's raw text and answers with a DateRangeTagResult either way.
 */
package com.bitmovin.player.core.daterange;

/** Parses one #EXT-X-DATERANGE tag line into its date range metadata, or the reason it is invalid. */
public interface DateRangeTagParser {
    DateRangeTagResult parse(String data);
}
