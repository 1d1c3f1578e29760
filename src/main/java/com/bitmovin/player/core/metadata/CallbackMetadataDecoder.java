/*
 * Wraps another metadata decoder so that each decoded metadata is also reported to a callback,
 * together with the buffer's time in seconds. decode delegates to the wrapped decoder and returns
 * its result unchanged, so adding a callback never changes what the player receives.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;
import com.bitmovin.media3.extractor.metadata.MetadataInputBuffer;
import com.bitmovin.player.core.util.MediaTimeUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackMetadataDecoder implements MetadataDecoder {

    /**
     * Does the real decoding; its null result is passed straight through.
     */
    public final MetadataDecoder decoder;

    public final Function2 callback;

    public CallbackMetadataDecoder(MetadataDecoder decoder, Function2 function2) {
        this.decoder = decoder;
        this.callback = function2;

    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        Intrinsics.checkNotNullParameter(inputBuffer, "inputBuffer");
        Metadata metadata = this.decoder.decode(inputBuffer);
        if (metadata != null) {
            Function2 function2 = this.callback;
            // With no callback, decoding still works and nothing is reported; for example, a
            // buffer at timeUs 1000002500000 reports the seconds conversion of 2500000 µs.
            if (function2 != null) {
                // Buffer timestamps carry the renderer offset of 10^12 microseconds
                function2.invoke(metadata, MediaTimeUtils.microsToSeconds(inputBuffer.timeUs - 1000000000000L));
            }
        }
        return metadata;
    }

}
