/*
 * One method maps a PlaybackSource to the media3 DrmSessionManager used to play it.
 */
package com.bitmovin.player.core.drm2;

import com.bitmovin.media3.exoplayer.drm.DrmSessionManager;
import com.bitmovin.player.core.source.PlaybackSource;

/** Hands out the DRM session manager for a playback source (DrmSessionManagerProvider). */
public interface DrmSessionManagerSource {
    DrmSessionManager getDrmSessionManager(PlaybackSource source);
}
