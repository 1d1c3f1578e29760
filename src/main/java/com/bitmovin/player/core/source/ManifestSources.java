package com.bitmovin.player.core.source;

import java.util.ArrayList;

/**
 * Lookup of manifest sources by default, alternate, or name.
 */
public interface ManifestSources {
    ManifestSource getAlternateSources();

    ManifestSource getAlternateSourcesByName(String str);

    ManifestSource getDefaultSources();

    ArrayList getSourceList();

    ManifestSource getSourcesByName(String str);
}
