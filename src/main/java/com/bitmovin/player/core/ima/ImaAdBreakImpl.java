/*
 * Extends an ad break config with a schedule time, an optional integer exposed as the current
 * fallback index, and a list of ads that starts empty for each instance.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.ima.ImaAdBreak;

import java.util.ArrayList;
import java.util.List;

public final class ImaAdBreakImpl extends ImaAdBreakConfigImpl implements ImaAdBreak {
    public static final Companion companion = new Companion(0);
    public final double duration;
    public final Integer maxAdCount;
    /**
     * getAds returns this same list object, not a copy.
     */
    public final List ads = new ArrayList();

    public static final class Companion {
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }

    public ImaAdBreakImpl(String id, double d, Double d2, AdTag[] fallbackTags, String position, Double d3, AdTag tag, Integer num) {
        // The argument order differs from the parent's: d3 becomes the parent's start time and d2
        // becomes its replace-content duration.
        super(tag, d3, d2, id, position, fallbackTags);
        ci.c.r(id, "id");
        ci.c.r(fallbackTags, "fallbackTags");
        ci.c.r(position, "position");
        ci.c.r(tag, "tag");
        this.duration = d;
        this.maxAdCount = num;
    }

    @Override
    public final Integer getCurrentFallbackIndex() {
        // Returns num from the constructor, which may be null.
        return this.maxAdCount;
    }

    @Override
    public final List getAds() {
        return this.ads;
    }

    @Override
    public final double getScheduleTime() {
        // Returns d from the constructor unchanged.
        return this.duration;
    }
}
