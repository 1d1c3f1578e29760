/*
 * Value object whose equals and hashCode cover exactly the scheme, the licence URL and the
 * keep-alive flag, which makes it usable as a hash-map key for cached session managers.
 */
package support;

import java.util.Objects;
import java.util.UUID;

/**
 * The key under which DrmSessionManagerProvider caches a kept-alive DRM session manager: the DRM
 * scheme, the license URL and the keep-alive flag. Two sources whose DRM configs agree on all three
 * share one manager.
 */
public final class DrmSessionKey {
    public final UUID uuid;
    public final String licenseUrl;
    public final boolean keepDrmSessionsAlive;

    public DrmSessionKey(UUID uuid, String licenseUrl, boolean keepDrmSessionsAlive) {
        this.uuid = uuid;
        this.licenseUrl = licenseUrl;
        this.keepDrmSessionsAlive = keepDrmSessionsAlive;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut. Otherwise only another DrmSessionKey can be equal, and the class is
        // final, so no subclass widens that.
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrmSessionKey)) {
            return false;
        }
        DrmSessionKey key = (DrmSessionKey) other;
        // Objects.equals allows a null UUID or URL on either side, and two nulls count as equal. A
        // config without a licence URL therefore still matches another without one, provided the
        // scheme and flag agree.
        return Objects.equals(uuid, key.uuid) && Objects.equals(licenseUrl, key.licenseUrl)
                && keepDrmSessionsAlive == key.keepDrmSessionsAlive;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent for
        // map lookups.
        return Objects.hash(uuid, licenseUrl, keepDrmSessionsAlive);
    }

    @Override
    public String toString() {
        return "DrmSessionKey(uuid=" + uuid + ", licenseUrl=" + licenseUrl + ", keepDrmSessionsAlive=" + keepDrmSessionsAlive + ")";
    }
}
