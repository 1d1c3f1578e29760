/*
 * Holds the ClearKey scheme id and the key entries given to the constructor, and passes a null
 * license URL to DrmConfig. equals and hashCode come from DrmConfig and compare only the shared
 * settings, not the entries.
 */
package com.bitmovin.player.api.drm;

import com.bitmovin.media3.common.C;

import java.util.UUID;

/**
 * ClearKey DRM: the keys travel in the config itself, so there is no license server.
 */
public class ClearKeyConfig extends DrmConfig {
    /** The ClearKey scheme id. */
    public static final UUID UUID = C.CLEARKEY_UUID;

    /**
     * This is the array the caller passed, with no copy made, so getEntries hands out that same
     * array.
     */
    private final ClearKeyConfigEntry[] entries;

    public ClearKeyConfig(ClearKeyConfigEntry... entries) {
        super(UUID, null);
        this.entries = entries;
    }

    public final ClearKeyConfigEntry[] getEntries() {
        return entries;
    }
}
