/*
 * Supplies metadata decoders that report what they decode through a callback. createDecoder asks
 * the library's default factory for a decoder for the format and wraps it in
 * CallbackMetadataDecoder with the stored callback, while supportsFormat answers exactly as the
 * default factory does, so wrapping never changes which formats are accepted.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.metadata.MetadataDecoderFactory;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;

import callback.MetadataCallback;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackMetadataDecoderFactory
        implements MetadataDecoderFactory {

    public final MetadataDecoderFactory delegate;

    public final Function2 callback;

    /**
     * The delegate is always MetadataDecoderFactory.DEFAULT; the MetadataCallback is kept as a
     * Function2 and shared by every decoder this factory creates.
     */
    public CallbackMetadataDecoderFactory(MetadataCallback function2) {
        this.delegate = MetadataDecoderFactory.DEFAULT;
        this.callback = function2;
    }

    @Override
    public final MetadataDecoder createDecoder(Format format) {
        Intrinsics.checkNotNullParameter(format, "format");
        MetadataDecoder metadataDecoder = this.delegate.createDecoder(format);
        // Throws if the default factory returned null, before any wrapping happens.
        Intrinsics.checkNotNullExpressionValue(metadataDecoder, "createDecoder(...)");
        Function2 function2 = this.callback;
        return new CallbackMetadataDecoder(metadataDecoder, function2);
    }

    @Override
    public final boolean supportsFormat(Format format) {
        Intrinsics.checkNotNullParameter(format, "p0");
        return this.delegate.supportsFormat(format);
    }
}
