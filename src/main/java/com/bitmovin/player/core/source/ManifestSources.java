/*
 * Source provider that also exposes its source list and looks up default or alternate sources,
 * optionally by name.
 */
package com.bitmovin.player.core.source;

import java.util.List;

public interface ManifestSources extends SourceProvider {
    PlaybackSource getAlternateSources();

    PlaybackSource getAlternateSourcesByName(String str);

    PlaybackSource getDefaultSources();

    List<PlaybackSource> getSourceList();

    PlaybackSource getSourcesByName(String str);
}
