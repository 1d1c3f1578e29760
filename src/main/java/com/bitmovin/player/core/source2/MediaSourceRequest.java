package com.bitmovin.player.core.source2;

import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.media3.exoplayer.drm.DrmSessionManagerProvider;

/**
 * The DRM session manager provider that a source's media sources are built with.
 */
public interface MediaSourceRequest extends DrmSessionManagerProvider {
    /** The session manager for the source as a whole. */
    DrmSessionManager getDrmSessionManager();
}
