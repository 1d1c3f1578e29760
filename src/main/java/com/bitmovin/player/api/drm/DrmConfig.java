/*
 * Base of the per-scheme DRM configs. The subclass constructor fixes the scheme id. The license
 * URL, headers and two session flags stay changeable through public fields and through the
 * matching final getters and setters. equals and hashCode use the same five values, so a config
 * stored as a map key or in a set must not be changed while it is stored there.
 */
package com.bitmovin.player.api.drm;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * DRM settings of a source: the DRM scheme's {@link #uuid}, the license server URL and the HTTP
 * headers sent with license requests. The subclass picks the scheme. Two configs are equal when
 * they are of the same class and all these settings are equal.
 */
public abstract class DrmConfig {
    /** The DRM scheme; sessions and license helpers are opened for it. */
    public final UUID uuid;
    /** The license server URL; null where the scheme needs none. */
    public String licenseUrl;
    /** Extra HTTP headers for license requests; null for none. */
    public Map<String, String> httpHeaders;
    /** Whether DRM sessions are cached and reused by sources with the same scheme and URL. */
    public boolean keepDrmSessionsAlive;
    /** Whether a stored offline license is renewed rather than released when it runs out. */
    public boolean licenseRenewable;

    /**
     * Only subclasses call this. uuid is final, so the scheme cannot change after construction,
     * while licenseUrl may still be replaced later with setLicenseUrl.
     */
    protected DrmConfig(UUID uuid, String licenseUrl) {
        this.uuid = uuid;
        this.licenseUrl = licenseUrl;
    }

    public final UUID getUuid() {
        return uuid;
    }

    public final String getLicenseUrl() {
        return licenseUrl;
    }

    public final void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public final Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public final void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public final boolean getKeepDrmSessionsAlive() {
        return keepDrmSessionsAlive;
    }

    public final void setKeepDrmSessionsAlive(boolean keepDrmSessionsAlive) {
        this.keepDrmSessionsAlive = keepDrmSessionsAlive;
    }

    public final boolean getLicenseRenewable() {
        return licenseRenewable;
    }

    public final void setLicenseRenewable(boolean licenseRenewable) {
        this.licenseRenewable = licenseRenewable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing runtime classes rather than using instanceof keeps equals symmetric across
        // subclasses. A WidevineConfig and a ClearKeyConfig are never equal, even with the same
        // settings.
        if (other == null || other.getClass() != getClass()) {
            return false;
        }
        DrmConfig config = (DrmConfig) other;
        // Objects.equals lets the nullable URL and header map match when both are null. Header
        // maps compare by their entries, whatever Map implementation each side uses.
        return uuid.equals(config.uuid) && Objects.equals(licenseUrl, config.licenseUrl)
                && Objects.equals(httpHeaders, config.httpHeaders)
                && keepDrmSessionsAlive == config.keepDrmSessionsAlive && licenseRenewable == config.licenseRenewable;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal configs give equal hashes.
        // Changing the headers map after the config is put in a hash set changes this value.
        return Objects.hash(uuid, licenseUrl, httpHeaders, keepDrmSessionsAlive, licenseRenewable);
    }
}
