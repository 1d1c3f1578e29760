/*
 * Maps a SourceConfig's SourceType to a streaming MIME type string through an ordinal lookup table
 * that is built once, when WhenMappings is first loaded.
 */
package com.bitmovin.player.core.util;

import android.os.Parcelable;

import ci.c;

import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;

import kotlin.NoWhenBranchMatchedException;

public final class SourceMimeType {
    public static final String toMimeType(SourceConfig sourceConfig) {
        String str;
        c.r(sourceConfig, "<this>");
        // The table turns ordinals 0 to 3 into cases 1 to 4, so ordinal 1 gives
        // "application/x-mpegURL"; any other ordinal reads 0 and throws
        // NoWhenBranchMatchedException.
        switch (WhenMappings.$SwitchMap$com$bitmovin$player$api$source$SourceType[sourceConfig.type.ordinal()]) {
            case 1:
                str = "application/dash+xml";
                break;
            case 2:
                str = "application/x-mpegURL";
                break;
            case 3:
                str = "application/vnd.ms-sstr+xml";
                break;
            case 4:
                str = "video/mp4";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }

    // Maps SourceType ordinals to the cases of the switch above.
    public static final class WhenMappings {
        /**
         * Indexed by SourceType ordinal; a zero entry means the ordinal has no case.
         */
        public static final int[] $SwitchMap$com$bitmovin$player$api$source$SourceType;

        static {
            // Sized by the current number of SourceType constants, so extra constants get 0
            // entries; each store sits in its own try, so a NoSuchFieldError skips only that one
            // entry.
            int[] mapping = new int[SourceType.values().length];
            try {
                Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                Parcelable.Creator<SourceType> creator = SourceType.CREATOR;
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$com$bitmovin$player$api$source$SourceType = mapping;
        }
    }
}
