/*
 * Immutable value describing one linear ad: size, duration, id, skip offset, media and
 * click-through URLs, and attached ad data. The constructor takes a bit mask that replaces chosen
 * arguments with defaults. equals, hashCode and toString cover all nine fields, including the
 * isLinear flag, which is fixed to true.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdData;
import com.bitmovin.player.api.advertising.LinearAd;
import com.bitmovin.player.core.ima.DefaultImaAdData;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultLinearAd implements LinearAd {
    public final int width;
    public final int height;
    public final double duration;
    public final boolean isLinear;
    public final String id;
    public final Double skippableAfter;
    public final String mediaFileUrl;
    public final String clickThroughUrl;
    /**
     * Declared as the general AdData type, although the constructor only accepts DefaultImaAdData.
     */
    public final AdData data;

    // each set bit of defaultsMask selects the default value for the matching argument
    public DefaultLinearAd(int width, int height, double duration, String id, Double skippableAfter, String mediaFileUrl, String clickThroughUrl, DefaultImaAdData data, int defaultsMask) {
        // Bit values are 1 width, 2 height, 16 id, 32 skippableAfter, 64 mediaFileUrl, 128
        // clickThroughUrl and 256 data; a set bit gives 0 or null. For mask 48 (16 + 32), id and
        // skippableAfter become null and every other field takes its argument.
        this.width = (defaultsMask & 1) != 0 ? 0 : width;
        this.height = (defaultsMask & 2) != 0 ? 0 : height;
        // duration has no mask bit and is always taken from the argument.
        this.duration = duration;
        // A linear ad always reports itself as linear, whether or not bit 8 is set.
        this.isLinear = true;
        this.id = (defaultsMask & 16) != 0 ? null : id;
        this.skippableAfter = (defaultsMask & 32) != 0 ? null : skippableAfter;
        this.mediaFileUrl = (defaultsMask & 64) != 0 ? null : mediaFileUrl;
        this.clickThroughUrl = (defaultsMask & 128) != 0 ? null : clickThroughUrl;
        this.data = (defaultsMask & 256) != 0 ? null : data;
    }

    @Override
    public final Double getSkippableAfter() {
        return this.skippableAfter;
    }

    @Override
    public final boolean isLinear() {
        return this.isLinear;
    }

    @Override
    public final String getClickThroughUrl() {
        return this.clickThroughUrl;
    }

    @Override
    public final String getMediaFileUrl() {
        return this.mediaFileUrl;
    }

    @Override
    public final AdData getData() {
        return this.data;
    }

    @Override
    public final double getDuration() {
        return this.duration;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultLinearAd)) {
            return false;
        }
        DefaultLinearAd defaultLinearAd = (DefaultLinearAd) obj;
        // Compares all nine fields. Doubles go through Double.compare, so a NaN duration equals
        // another NaN, and nullable references go through the null-safe Intrinsics.areEqual.
        if (this.width != defaultLinearAd.width || this.height != defaultLinearAd.height || Double.compare(this.duration, defaultLinearAd.duration) != 0 || this.isLinear != defaultLinearAd.isLinear || !Intrinsics.areEqual(this.id, defaultLinearAd.id) || !Intrinsics.areEqual(this.skippableAfter, defaultLinearAd.skippableAfter) || !Intrinsics.areEqual(this.mediaFileUrl, defaultLinearAd.mediaFileUrl) || !Intrinsics.areEqual(this.clickThroughUrl, defaultLinearAd.clickThroughUrl) || !Intrinsics.areEqual(this.data, defaultLinearAd.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Runs the usual 31-multiplier chain over the fields in declaration order. For example,
        // width 640 and height 360 give (640*31 + 360) * 31 = 626200 before duration is added.
        int result = ((this.width * 31) + this.height) * 31;
        long durationBits = Double.doubleToLongBits(this.duration);
        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses.
        // Since isLinear is always true here, this term is always 1231.
        int withLinear = (((result + ((int) (durationBits ^ (durationBits >>> 32)))) * 31) + (this.isLinear ? 1231 : 1237)) * 31;
        String id = this.id;
        // Each null reference field contributes 0 before the next multiplication by 31.
        int withId = (withLinear + (id == null ? 0 : id.hashCode())) * 31;
        Double skippableAfter = this.skippableAfter;
        int withSkippableAfter = (withId + (skippableAfter == null ? 0 : skippableAfter.hashCode())) * 31;
        String mediaFileUrl = this.mediaFileUrl;
        int withMediaFileUrl = (withSkippableAfter + (mediaFileUrl == null ? 0 : mediaFileUrl.hashCode())) * 31;
        String clickThroughUrl = this.clickThroughUrl;
        int withClickThroughUrl = (withMediaFileUrl + (clickThroughUrl == null ? 0 : clickThroughUrl.hashCode())) * 31;
        AdData adData = this.data;
        return withClickThroughUrl + (adData != null ? adData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text lists the fields in constructor order and prints null fields as null.
        StringBuilder sb = new StringBuilder("DefaultLinearAd(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", isLinear=");
        sb.append(this.isLinear);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", skippableAfter=");
        sb.append(this.skippableAfter);
        sb.append(", mediaFileUrl=");
        sb.append(this.mediaFileUrl);
        sb.append(", clickThroughUrl=");
        sb.append(this.clickThroughUrl);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
