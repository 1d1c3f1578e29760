/*
 * Holds the settings of one IMA ad break: a main ad tag, fallback tags, an id, a position string
 * and two optional times. The item-state constructor derives all of these from the ad item. The
 * source at the current index becomes the tag, the sources after it become the fallbacks, and a
 * random UUID becomes the id. The getters return the stored values unchanged.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig;
import com.bitmovin.player.core.ads.AdItemState;

import java.util.ArrayList;
import java.util.UUID;

public class ImaAdBreakConfigImpl implements ImaAdBreakConfig {
    /**
     * Returned as the replace-content duration and may be null.
     */
    public final Double itemDuration;
    public final AdTag[] fallbackTags;
    public final String id;
    public final String position;
    public final Double startTime;
    public final AdTag tag;

    public ImaAdBreakConfigImpl(AdTag tag, Double d, Double d2, String id, String position, AdTag[] fallbackTags) {
        ci.c.r(id, "id");
        ci.c.r(position, "position");
        ci.c.r(tag, "tag");
        ci.c.r(fallbackTags, "fallbackTags");
        this.id = id;
        this.position = position;
        this.startTime = d;
        this.tag = tag;
        this.fallbackTags = fallbackTags;
        this.itemDuration = d2;
    }

    @Override
    public final Double getReplaceContentDuration() {
        return this.itemDuration;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public final String getPosition() {
        return this.position;
    }

    @Override
    public final AdTag getTag() {
        return this.tag;
    }

    private static String newId() {
        // Each config built from an item state gets a fresh random UUID string as its id.
        String string = UUID.randomUUID().toString();
        ci.c.q(string, "toString(...)");
        return string;
    }

    // Tags for the sources after the current one, in order.
    private static AdTag[] createFallbackTags(AdItemState adItemState) {
        AdSource[] sources = adItemState.adItem.sources;
        // The count passed is the number of sources after the current index. For example, 4
        // sources with sourceIndex 1 give 4 - 1 - 1 = 2.
        Iterable<AdSource> remainingSources = an.l_2.E0((sources.length - adItemState.sourceIndex) - 1, sources);
        ArrayList arrayList = new ArrayList(an.n_2.U(remainingSources, 10));
        for (AdSource adSource : remainingSources) {
            // Each fallback is mapped with a null type, so every fallback tag is typed Unknown.
            arrayList.add(AdTagMapper.toAdTag(adSource, null));
        }
        return (AdTag[]) arrayList.toArray(new AdTag[0]);
    }

    public ImaAdBreakConfigImpl(AdItemState adItemState, AdTagType adTagType) {
        // Uses the source at sourceIndex as the main tag, with the given type or Unknown if it is
        // null. It passes null as the start time and takes the duration and position from the ad
        // item.
        this(AdTagMapper.toAdTag(adItemState.adItem.sources[adItemState.sourceIndex], adTagType), null, adItemState.adItem.replaceContentDuration, newId(), adItemState.adItem.position, createFallbackTags(adItemState));
    }
}
