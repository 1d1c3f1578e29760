/*
 * Builds an AdTag from the tag string of an ad source. It keeps the given tag type, or fills in
 * Unknown when no type is given.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;

import kotlin.NoWhenBranchMatchedException;

public final class AdTagMapper {
    public static final AdTag toAdTag(AdSource adSource, AdTagType adTagType) {
        String adTagUrl = adSource.tag;
        // Every handled source type, ordinals 0 to 2, maps to Unknown, so a null type yields
        // Unknown whatever the source type. Any higher ordinal throws
        // NoWhenBranchMatchedException.
        if (adTagType == null) {
            switch (adSource.type.ordinal()) {
                case 0:
                    adTagType = AdTagType.Unknown;
                    break;
                case 1:
                    adTagType = AdTagType.Unknown;
                    break;
                case 2:
                    adTagType = AdTagType.Unknown;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return new AdTag(adTagUrl, adTagType);
    }
}
