/*
 * Immutable value describing one overlay ad: size, id, media and click-through URLs, and ad data,
 * with no duration or skip offset. isLinear is fixed to false. A mask-driven constructor fills
 * defaulted fields with 0 or null, and equals, hashCode and toString cover all seven fields.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdData;
import com.bitmovin.player.api.advertising.OverlayAd;
import com.bitmovin.player.core.ima.DefaultImaAdData;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultOverlayAd implements OverlayAd {
    public final int width;
    public final int height;
    public final boolean isLinear;
    public final String id;
    public final String mediaFileUrl;
    public final String clickThroughUrl;
    public final AdData data;

    public DefaultOverlayAd() {
        // Mask 127 is 1+2+4+8+16+32+64, which sets every bit the full constructor reads. It builds
        // an ad with width and height 0 and all reference fields null.
        this(0, 0, null, null, null, null, 127);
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
        if (!(obj instanceof DefaultOverlayAd)) {
            return false;
        }
        DefaultOverlayAd defaultOverlayAd = (DefaultOverlayAd) obj;
        // Compares every field, using the null-safe Intrinsics.areEqual for references, so two
        // default-built overlay ads are equal.
        if (this.width != defaultOverlayAd.width || this.height != defaultOverlayAd.height || this.isLinear != defaultOverlayAd.isLinear || !Intrinsics.areEqual(this.id, defaultOverlayAd.id) || !Intrinsics.areEqual(this.mediaFileUrl, defaultOverlayAd.mediaFileUrl) || !Intrinsics.areEqual(this.clickThroughUrl, defaultOverlayAd.clickThroughUrl) || !Intrinsics.areEqual(this.data, defaultOverlayAd.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same 31-multiplier chain as the linear ad, minus duration and skip offset.
        // isLinear is always false here, so this term is always 1237.
        int result = ((((this.width * 31) + this.height) * 31) + (this.isLinear ? 1231 : 1237)) * 31;
        String id = this.id;
        int withId = (result + (id == null ? 0 : id.hashCode())) * 31;
        String mediaFileUrl = this.mediaFileUrl;
        int withMediaFileUrl = (withId + (mediaFileUrl == null ? 0 : mediaFileUrl.hashCode())) * 31;
        String clickThroughUrl = this.clickThroughUrl;
        int withClickThroughUrl = (withMediaFileUrl + (clickThroughUrl == null ? 0 : clickThroughUrl.hashCode())) * 31;
        AdData adData = this.data;
        return withClickThroughUrl + (adData != null ? adData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The field order in the text matches the constructor's parameter order.
        StringBuilder sb = new StringBuilder("DefaultOverlayAd(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", isLinear=");
        sb.append(this.isLinear);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", mediaFileUrl=");
        sb.append(this.mediaFileUrl);
        sb.append(", clickThroughUrl=");
        sb.append(this.clickThroughUrl);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }

    // each set bit of defaultsMask selects the default value for the matching argument
    public DefaultOverlayAd(int width, int height, String id, String mediaFileUrl, String clickThroughUrl, DefaultImaAdData data, int defaultsMask) {
        // Bit values are 1 width, 2 height, 8 id, 16 mediaFileUrl, 32 clickThroughUrl and 64 data;
        // bit 4 has no effect, since isLinear is set to false either way. Mask 24 (8 + 16) nulls
        // id and mediaFileUrl, while width, height, clickThroughUrl and data come from the
        // arguments.
        this.width = (defaultsMask & 1) != 0 ? 0 : width;
        this.height = (defaultsMask & 2) != 0 ? 0 : height;
        this.isLinear = false;
        this.id = (defaultsMask & 8) != 0 ? null : id;
        this.mediaFileUrl = (defaultsMask & 16) != 0 ? null : mediaFileUrl;
        this.clickThroughUrl = (defaultsMask & 32) != 0 ? null : clickThroughUrl;
        this.data = (defaultsMask & 64) != 0 ? null : data;
    }
}
