/*
 * Extracts date range metadata from an HLS media playlist. It keeps the playlist's tags that pass
 * the "#EXT-X-DATERANGE" check, parses each one with the tag parser, and passes the parsed entries
 * in playlist order to the duration resolver. The outcome is one DateRangeResult: either the
 * resolved list, or the first failure reason met.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class DateRangeMetadataParser implements DateRangeParser {
    public final DateRangeTagParser dateRangeTagParser;
    public final DateRangeDurationResolver dateRangeDurationResolver;

    public DateRangeMetadataParser(DateRangeTagParser dateRangeTagParser, DateRangeDurationResolver dateRangeDurationResolver) {
        this.dateRangeTagParser = dateRangeTagParser;
        this.dateRangeDurationResolver = dateRangeDurationResolver;
    }

    @Override
    public final DateRangeResult parse(HlsMediaPlaylist playlist) {
        Iterable tags = playlist.tags;
        ArrayList dateRangeTags = new ArrayList<>();
        for (Object tag : tags) {
            if (un.m_2.k0((String) tag, "#EXT-X-DATERANGE", false)) {
                dateRangeTags.add(tag);
            }
        }
        // A playlist with no date range tags skips this check and yields Success with an empty
        // list, even without a program date time.
        if (!dateRangeTags.isEmpty() && !playlist.hasProgramDateTime) {
            return new DateRangeResult.Failure("Date range metadata without \"EXT-X-PROGRAM-DATE-TIME\" is not supported.");
        }
        ArrayList dateRanges = new ArrayList<>(an.n_2.U(dateRangeTags, 10));
        // Parsing stops at the first failing tag, and any entries parsed before it are discarded.
        for (String tag : (ArrayList<String>) dateRangeTags) {
            DateRangeTagResult tagResult = dateRangeTagParser.parse(tag);
            if (tagResult instanceof DateRangeTagResult.Success) {
                dateRanges.add(((DateRangeTagResult.Success) tagResult).metadata);
                continue;
            }
            if (!(tagResult instanceof DateRangeTagResult.Failure)) {
                // Reached only by a tag result that is neither Success nor Failure.
                throw new NoWhenBranchMatchedException();
            }
            return new DateRangeResult.Failure(((DateRangeTagResult.Failure) tagResult).reason);
        }
        return new DateRangeResult.Success(dateRangeDurationResolver.resolve(dateRanges));
    }
}
