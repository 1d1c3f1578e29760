/*
 * Builds a lookup table from SourceType positions to small branch numbers once, at class load, and
 * exposes it for switch statements.
 */
package com.bitmovin.player.core.serializers;

import android.os.Parcelable;

import com.bitmovin.player.api.source.SourceType;

public final class SourceTypeSwitchMap {
    public static final int[] $SwitchMap$com$bitmovin$player$api$source$SourceType;

    // Maps SourceType ordinals to switch branch numbers
    static {
        // The array is sized to the number of SourceType values. Slots 3, 2, 1 and 0 receive 1, 2,
        // 3 and 4, and any slot not assigned stays 0.
        int[] mapping = new int[SourceType.values().length];
        try {
            // Each block reads SourceType.CREATOR before its assignment; if that access throws
            // NoSuchFieldError, the slot is skipped and keeps 0.
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            mapping[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
            mapping[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bitmovin$player$api$source$SourceType = mapping;
    }
}
