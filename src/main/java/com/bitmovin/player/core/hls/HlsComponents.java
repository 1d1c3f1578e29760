/*
 * Bundles four collaborators into one holder: a scope provider, a thumbnail loader, a deficiency
 * service and an attributes parser. All its fields are final and set once in the constructor.
 */
package com.bitmovin.player.core.hls;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.thumbnail.ThumbnailLoader;
import com.bitmovin.player.core.util.AttributesParser;

public final class HlsComponents {
    public final ScopeProvider scopeProvider;
    public final ThumbnailLoader loader;
    public final DeficiencyService deficiencyService;
    public final AttributesParser hlsManifestParser;

    /**
     * Each argument goes through ci.c.r with its field name before being stored.
     */
    public HlsComponents(ScopeProvider scopeProvider, ThumbnailLoader loader, DeficiencyService deficiencyService, AttributesParser hlsManifestParser) {
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(loader, "loader");
        ci.c.r(deficiencyService, "deficiencyService");
        ci.c.r(hlsManifestParser, "hlsManifestParser");
        this.scopeProvider = scopeProvider;
        this.loader = loader;
        this.deficiencyService = deficiencyService;
        this.hlsManifestParser = hlsManifestParser;
    }
}
