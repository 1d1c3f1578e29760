/*
 * Builds a new WebVttThumbnailParser on each get() call around the WebvttDecoder taken from its
 * provider, so a decoder is shared only if the provider returns the same one.
 */
package com.bitmovin.player.core.thumbnail3;

import com.bitmovin.media3.extractor.text.webvtt.WebvttDecoder;

import javax.inject.Provider;

public final class WebVttThumbnailParserFactory implements tm.b_2 {
    public final Provider webVttDecoderProvider;

    public WebVttThumbnailParserFactory(Provider provider) {
        this.webVttDecoderProvider = provider;
    }

    @Override
    public final Object get() {
        return new WebVttThumbnailParser((WebvttDecoder) this.webVttDecoderProvider.get());
    }
}
