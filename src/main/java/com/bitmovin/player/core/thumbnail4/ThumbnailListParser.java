/*
 * Parser for ParsingLoadable that reads the whole response into memory and hands the bytes, along
 * with the request URI as a string, to a WebVTT thumbnail parser, returning its list of cues.
 */
package com.bitmovin.player.core.thumbnail4;

import android.net.Uri;

import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.thumbnail.ThumbnailStreams;
import com.bitmovin.player.core.thumbnail3.ThumbnailParser;
import com.bitmovin.player.core.thumbnail3.WebVttThumbnailParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class ThumbnailListParser implements ParsingLoadable.Parser<List<Thumbnail>> {
    /**
     * Each instance has its own parser, and ThumbnailDownloader creates a new ThumbnailListParser
     * for each load.
     */
    public final ThumbnailParser parser = new WebVttThumbnailParser(new WebvttDecoder());

    @Override
    public final List<Thumbnail> parse(Uri uri, InputStream dataSourceInputStream) throws IOException {
        byte[] bytes = ThumbnailStreams.readBytes(dataSourceInputStream);
        return parser.parseThumbnails(uri.toString(), bytes);
    }
}
