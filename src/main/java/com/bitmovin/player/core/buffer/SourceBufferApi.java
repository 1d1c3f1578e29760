/*
 * Buffer API that splits reads from writes. getLevel asks the default source from ManifestSources
 * for its buffer level, while setBufferDuration goes straight to the wrapped limitedBufferApi.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferApi;
import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;
import com.bitmovin.player.core.source.ManifestSources;

public final class SourceBufferApi implements BufferApi {
    public final ManifestSources sourceProvider;
    public final BufferApi limitedBufferApi;

    public SourceBufferApi(ManifestSources sourceProvider, BufferApi limitedBufferApi) {
        ci.c.r(sourceProvider, "sourceProvider");
        ci.c.r(limitedBufferApi, "limitedBufferApi");
        this.sourceProvider = sourceProvider;
        this.limitedBufferApi = limitedBufferApi;
    }

    @Override
    public final BufferLevel getLevel(BufferType type, MediaType mediaType) {
        ci.c.r(type, "type");
        // Levels reflect whichever source getDefaultSources returns at call time, not a source
        // fixed at construction.
        return this.sourceProvider.getDefaultSources().getBufferLevel(type, mediaType);
    }

    @Override
    public final void setBufferDuration(BufferType type, double duration) {
        ci.c.r(type, "type");
        // Duration changes are not applied to any source here; the wrapped API's own rules decide
        // whether they take effect.
        this.limitedBufferApi.setBufferDuration(type, duration);
    }
}
