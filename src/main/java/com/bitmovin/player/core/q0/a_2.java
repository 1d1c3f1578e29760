package com.bitmovin.player.core.q0;

import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleDecoderException;
import com.bitmovin.media3.extractor.text.ttml.TtmlDecoder;

/**
 * A TTML decoder whose u() result comes from a supplier evaluated on every call.
 */
public class a_2 extends TtmlDecoder {
    public final ln.a_2 y;

    public a_2(ln.a_2 featureFlagProvider) {
        this.y = featureFlagProvider;
    }

    @Override
    public final boolean u() {
        // The supplier must return a Boolean, or the cast fails at runtime.
        return ((Boolean) this.y.invoke()).booleanValue();
    }

    @Override
    public final Subtitle i(int length, byte[] data, boolean reset) throws SubtitleDecoderException {
        // Decoding is left entirely to TtmlDecoder.
        return super.i(length, data, reset);
    }
}
