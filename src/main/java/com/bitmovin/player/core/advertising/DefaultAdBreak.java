/*
 * Immutable value holding one ad break: an id, a schedule time, a list of ads and an optional
 * replace-content duration. The getters return the stored fields. equals, hashCode and toString
 * cover all four fields, so two breaks with the same values compare equal and hash alike.
 */
package com.bitmovin.player.core.advertising;

import androidx.core.app.g_2;

import com.bitmovin.player.api.advertising.AdBreak;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAdBreak implements AdBreak {
    public final String id;
    public final double scheduleTime;
    public final List ads;
    public final Double replaceContentDuration;

    /**
     * Rejects a null id or ads list with the Kotlin null-parameter check; scheduleTime and the
     * nullable duration are stored as given.
     */
    public DefaultAdBreak(String id, double scheduleTime, List ads, Double replaceContentDuration) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(ads, "ads");
        this.id = id;
        this.scheduleTime = scheduleTime;
        this.ads = ads;
        this.replaceContentDuration = replaceContentDuration;
    }

    @Override
    public final Double getReplaceContentDuration() {
        return this.replaceContentDuration;
    }

    @Override
    public final List getAds() {
        return this.ads;
    }

    @Override
    public final double getScheduleTime() {
        return this.scheduleTime;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final int hashCode() {
        int result = this.id.hashCode() * 31;
        // Folding the bits as high ^ low matches Double.hashCode. So 0.0 adds 0, while -0.0 (bits
        // 0x8000000000000000) adds 0x80000000, and equals also tells these two apart through
        // Double.compare.
        long scheduleTimeBits = Double.doubleToLongBits(this.scheduleTime);
        // mixes the hash of the ads list into the running result
        int withAds = g_2.d(this.ads, (result + ((int) (scheduleTimeBits ^ (scheduleTimeBits >>> 32)))) * 31, 31);
        Double duration = this.replaceContentDuration;
        return withAds + (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultAdBreak)) {
            return false;
        }
        DefaultAdBreak defaultAdBreak = (DefaultAdBreak) obj;
        String thisId = this.id;
        String otherId = defaultAdBreak.id;
        if (!Intrinsics.areEqual(thisId, otherId)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, which matches
        // the bit-based hash.
        if (Double.compare(this.scheduleTime, defaultAdBreak.scheduleTime) != 0 || !Intrinsics.areEqual(this.ads, defaultAdBreak.ads) || !Intrinsics.areEqual(this.replaceContentDuration, defaultAdBreak.replaceContentDuration)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "DefaultAdBreak(id=" + this.id + ", scheduleTime=" + this.scheduleTime + ", ads=" + this.ads + ", replaceContentDuration=" + this.replaceContentDuration + ")";
    }
}
