/*
 * Wraps one DefaultHlsExtractorFactory and forwards every extractor request to it unchanged. The
 * constructor's boolean is kept in a public final field. Which extractor is tried, and in what
 * order, is decided by media3.
 */
package com.bitmovin.player.core.hls2;

import android.net.Uri;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.util.TimestampAdjuster;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.hls.DefaultHlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsExtractorFactory;
import com.bitmovin.media3.exoplayer.hls.HlsMediaChunkExtractor;
import com.bitmovin.media3.extractor.ExtractorInput;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The player's HLS extractor factory: media3's own, which tries the file type's extractor first
 * and falls back to the others by itself; the tweak that asks for that fallback is kept here.
 */
public final class HlsExtractorFactory2 implements HlsExtractorFactory {
    public final boolean useFiletypeExtractorFallback;
    /**
     * Made with its no-argument constructor, one per wrapper, so it uses media3's default
     * settings.
     */
    private final DefaultHlsExtractorFactory factory = new DefaultHlsExtractorFactory();

    public HlsExtractorFactory2(boolean useFiletypeExtractorFallback) {
        this.useFiletypeExtractorFallback = useFiletypeExtractorFallback;
    }

    @Override
    public HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List<Format> muxedCaptionFormats, TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders, ExtractorInput sniffingExtractorInput, PlayerId playerId) throws IOException {
        // All seven arguments pass straight through; an IOException from sniffing the input
        // reaches the caller unchanged.
        return factory.createExtractor(uri, format, muxedCaptionFormats, timestampAdjuster, responseHeaders, sniffingExtractorInput, playerId);
    }
}
