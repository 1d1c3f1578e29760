/*
 * Wraps one ManifestSources instance in a final field that the constructor sets once.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.source.ManifestSources;

public final class SourceProviderHolder {
    public final ManifestSources sourceProvider;

    public SourceProviderHolder(ManifestSources sourceProvider) {
        ci.c.r(sourceProvider, "sourceProvider");
        this.sourceProvider = sourceProvider;
    }
}
