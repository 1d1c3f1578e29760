/*
 * Adds to DrmConfig the Widevine scheme id and three optional settings. Each is kept both as a
 * public field and behind a final getter and setter. None of the three takes part in DrmConfig's
 * equals or hashCode, so two configs that differ only in security level or callbacks compare
 * equal.
 */
package com.bitmovin.player.api.drm;

import com.bitmovin.media3.common.C;

import java.util.UUID;

/**
 * Widevine DRM: a license server URL, an optional security level to enforce on the device's
 * MediaDrm, and optional callbacks that rewrite the key request and the license response.
 */
public class WidevineConfig extends DrmConfig {
    /** The Widevine scheme id. */
    public static final UUID UUID = C.WIDEVINE_UUID;

    /** The MediaDrm "securityLevel" property to set, e.g. "L3"; null keeps the device's level. */
    public String preferredSecurityLevel;
    /**
     * Optional hook for the key request message. No constructor sets it, so it stays null until
     * assigned.
     */
    public PrepareMessageCallback prepareMessageCallback;
    /**
     * Optional hook for the license server's response. Like the message hook, it stays null until
     * assigned.
     */
    public PrepareLicenseCallback prepareLicenseCallback;

    /**
     * This is the only constructor, so every Widevine config names its license URL when it is
     * created. A null URL is not rejected here.
     */
    public WidevineConfig(String licenseUrl) {
        super(UUID, licenseUrl);
    }

    public final String getPreferredSecurityLevel() {
        return preferredSecurityLevel;
    }

    public final void setPreferredSecurityLevel(String preferredSecurityLevel) {
        this.preferredSecurityLevel = preferredSecurityLevel;
    }

    public final PrepareMessageCallback getPrepareMessageCallback() {
        return prepareMessageCallback;
    }

    public final void setPrepareMessageCallback(PrepareMessageCallback prepareMessageCallback) {
        this.prepareMessageCallback = prepareMessageCallback;
    }

    public final PrepareLicenseCallback getPrepareLicenseCallback() {
        return prepareLicenseCallback;
    }

    public final void setPrepareLicenseCallback(PrepareLicenseCallback prepareLicenseCallback) {
        this.prepareLicenseCallback = prepareLicenseCallback;
    }
}
