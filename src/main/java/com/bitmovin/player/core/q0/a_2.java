package com.bitmovin.player.core.q0;

import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;
import com.bitmovin.media3.extractor.text.ttml.TtmlParser;

/**
 * A TTML decoder whose u() result comes from a supplier evaluated on every call. The served media
 * library has no TtmlDecoder to extend (its TTML parser is final and takes no such flag), so this
 * decoder hands the bytes to the library's TtmlParser and u() is not consulted by it.
 */
public class a_2 extends SimpleSubtitleDecoder {
    public final ln.a_2 y;
    public final TtmlParser parser = new TtmlParser();

    public a_2(ln.a_2 featureFlagProvider) {
        super("TtmlDecoder");
        this.y = featureFlagProvider;
    }

    public final boolean u() {
        // The supplier must return a Boolean, or the cast fails at runtime.
        return ((Boolean) this.y.invoke()).booleanValue();
    }

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset) throws SubtitleDecoderException {
        // Decoding is left entirely to the library's TTML parser.
        return parser.parseToLegacySubtitle(data, 0, length);
    }
}
