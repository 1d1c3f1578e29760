/*
 * Subtitle decoder factory that chooses a decoder by the format's sample mime type. SubRip goes to
 * BitmovinSubripDecoder, TTML goes to a decoder built with ttmlProvider, and anything else falls
 * back to the default media3 factory. supportsFormat accepts the same two types plus whatever the
 * default factory supports, matching createDecoder's routing.
 */
package com.bitmovin.player.core.subtitle4;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.text.SubtitleDecoderFactory;
import com.bitmovin.media3.extractor.text.SubtitleDecoder;
import com.bitmovin.player.core.subtitle2.BitmovinSubripDecoder;
import com.bitmovin.player.core.q0.a_2;

public class TtmlSubripDecoderFactory implements SubtitleDecoderFactory {
    public final ln.a_2 ttmlProvider;

    public TtmlSubripDecoderFactory(ln.a_2 ttmlProvider) {
        this.ttmlProvider = ttmlProvider;
    }

    @Override
    public final SubtitleDecoder createDecoder(Format format) {
        String str = format.sampleMimeType;
        // fails fast when the format has no mime type
        str.getClass();
        if (!str.equals("application/x-subrip")) {
            if (!str.equals("application/ttml+xml")) {
                return SubtitleDecoderFactory.DEFAULT.createDecoder(format);
            }
            return new a_2(this.ttmlProvider);
        }
        return new BitmovinSubripDecoder();
    }

    @Override
    public final boolean supportsFormat(Format format) {
        String str = format.sampleMimeType;
        // Unlike createDecoder, this tolerates a null mime type: both literal comparisons return
        // false, and the default factory decides.
        return "application/ttml+xml".equals(str) || "application/x-subrip".equals(str) || SubtitleDecoderFactory.DEFAULT.supportsFormat(format);
    }
}
