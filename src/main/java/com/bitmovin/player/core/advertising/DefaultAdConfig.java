/*
 * Immutable value holding only an optional replace-content duration, with equals, hashCode and
 * toString derived from that one field.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdConfig;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAdConfig implements AdConfig {
    public final Double replaceContentDuration;

    public DefaultAdConfig(Double replaceContentDuration) {
        this.replaceContentDuration = replaceContentDuration;
    }

    @Override
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Intrinsics.areEqual is null-safe, so two configs that both have a null duration are
        // equal.
        if (!(obj instanceof DefaultAdConfig) || !Intrinsics.areEqual(this.replaceContentDuration, ((DefaultAdConfig) obj).replaceContentDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Double duration = this.replaceContentDuration;
        // A null duration hashes to 0, the same for every config without one, which keeps hashCode
        // consistent with equals.
        return duration == null ? 0 : duration.hashCode();
    }

    @Override
    public final String toString() {
        return "DefaultAdConfig(replaceContentDuration=" + this.replaceContentDuration + ")";
    }
}
