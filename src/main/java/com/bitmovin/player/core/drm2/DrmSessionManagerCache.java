/*
 * Holds one public, mutable map with no locking of its own; a LinkedHashMap, it iterates in
 * insertion order.
 */
package com.bitmovin.player.core.drm2;

import java.util.LinkedHashMap;

/**
 * The DRM session managers kept alive across sources (DrmConfig.keepDrmSessionsAlive), keyed by the
 * DRM config they serve; the player releases them when it is destroyed.
 */
public final class DrmSessionManagerCache {
    public final LinkedHashMap<Object, TrackingDrmSessionManager> managers = new LinkedHashMap<>();
}
