/*
 * Immutable settings that DefaultPlaybackEngine reads while it builds its player. The
 * surface-workaround device list goes to the renderers factory, preferSoftwareDecoding selects
 * PreferSoftwareCodecSelector, and the two audio flags go to the ExoPlayer builder. equals,
 * hashCode and toString all cover the same five fields, so two configs with equal fields are
 * interchangeable.
 */
package com.bitmovin.player.core.exoplayer;

import java.util.List;

import support.Helpers;

public final class ExoPlayerConfig {
    public final boolean shouldApplyTtmlRegionWorkaround;
    /**
     * Stored unchanged and later handed to both the engine field and the renderers factory.
     */
    public final List devicesThatRequireSurfaceWorkaround;
    public final boolean preferSoftwareDecoding;
    public final boolean shouldHandleAudioFocus;
    public final boolean shouldHandleWhenAudioBecomingNoisy;

    public ExoPlayerConfig(boolean shouldApplyTtmlRegionWorkaround, List devicesThatRequireSurfaceWorkaround,
            boolean preferSoftwareDecoding, boolean shouldHandleAudioFocus, boolean shouldHandleWhenAudioBecomingNoisy) {
        this.shouldApplyTtmlRegionWorkaround = shouldApplyTtmlRegionWorkaround;
        this.devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround;
        this.preferSoftwareDecoding = preferSoftwareDecoding;
        this.shouldHandleAudioFocus = shouldHandleAudioFocus;
        this.shouldHandleWhenAudioBecomingNoisy = shouldHandleWhenAudioBecomingNoisy;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Each boolean contributes 1231 or 1237, the values Boolean.hashCode uses for true and
        // false. The parts are folded with multiplier 31 in field order, matching the fields that
        // equals compares.
        return ((androidx.core.app.g_2.d(devicesThatRequireSurfaceWorkaround, (shouldApplyTtmlRegionWorkaround ? 1231 : 1237) * 31, 31) + (preferSoftwareDecoding ? 1231 : 1237)) * 31 + (shouldHandleAudioFocus ? 1231 : 1237)) * 31 + (shouldHandleWhenAudioBecomingNoisy ? 1231 : 1237);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ExoPlayerConfig(shouldApplyTtmlRegionWorkaround=");
        sb2.append(this.shouldApplyTtmlRegionWorkaround);
        sb2.append(", devicesThatRequireSurfaceWorkaround=");
        sb2.append(this.devicesThatRequireSurfaceWorkaround);
        sb2.append(", preferSoftwareDecoding=");
        sb2.append(this.preferSoftwareDecoding);
        sb2.append(", shouldHandleAudioFocus=");
        sb2.append(this.shouldHandleAudioFocus);
        sb2.append(", shouldHandleWhenAudioBecomingNoisy=");
        // Output looks like ExoPlayerConfig(shouldApplyTtmlRegionWorkaround=true,
        // devicesThatRequireSurfaceWorkaround=[...], ...), with the last flag and the closing
        // parenthesis appended by the final call.
        return androidx.core.app.g_2.r(sb2, this.shouldHandleWhenAudioBecomingNoisy, ')');
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExoPlayerConfig)) {
            return false;
        }
        ExoPlayerConfig exoPlayerConfig = (ExoPlayerConfig) obj;
        // The booleans are compared by value and the list through Helpers.areEqual. Any single
        // difference makes the configs unequal.
        if (this.shouldApplyTtmlRegionWorkaround != exoPlayerConfig.shouldApplyTtmlRegionWorkaround || !Helpers.areEqual(this.devicesThatRequireSurfaceWorkaround, exoPlayerConfig.devicesThatRequireSurfaceWorkaround) || this.preferSoftwareDecoding != exoPlayerConfig.preferSoftwareDecoding || this.shouldHandleAudioFocus != exoPlayerConfig.shouldHandleAudioFocus || this.shouldHandleWhenAudioBecomingNoisy != exoPlayerConfig.shouldHandleWhenAudioBecomingNoisy) {
            return false;
        }
        return true;
    }
}
