package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.event.Event;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.bitmovin.player.core.util.MediaTimeUtils;
import player.bridge.TimeListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Mutable state of one ad item. The resolved offset is cached per content duration.
 */
public final class AdItemState {

    public final AdItem adItem;
    /** Index into adItem.sources of the source that is tried; the later sources are its fallbacks. */
    public int sourceIndex;

    public AdBreak adBreak;
    public AdConfig adConfig;
    public Ad ad;
    public int loadCount;
    public boolean preloaded, started, finished;
    public Double resolvedOffset;

    public SourceConfig sourceConfig;
    public AdState status;
    public Double timeOffset;

    public final CopyOnWriteArraySet<AdStatusChangeListener> statusListeners;

    /**
     * Told of an error of the ad player (a PlayerEvent.Error or SourceEvent.Error) while this item
     * plays (the loader's error reporting).
     */
    public final HashSet<EventListener<Event>> addedAds;
    public final TimeListener timeListener;
    /** Whether an ad view group was set when the ad was requested (the scheduler starts such an ad only while one is set). */
    public boolean hasAdViewGroup;
    /** An IMA break of this item is ready to play: the ad manager starts it at once. */
    public boolean replayRequested;
    /**
     * The IMA ad break could not be fetched, so no ad plays at its cue point and content need not
     * wait for it.
     */
    public boolean resumeContentOnFinish;

    public AdItemState(AdItem adItem) {
        ci.c.r(adItem, "adItem");
        this.adItem = adItem;
        this.status = AdState.NOT_LOADED;
        // Parsed with no duration, so percentage positions stay null until a duration is given.
        this.resolvedOffset = AdItemOffsetParser.parseOffset(adItem, null);
        this.statusListeners = new CopyOnWriteArraySet<>();
        this.addedAds = new HashSet<>();
        this.timeListener = new TimeListener(this, 0);
    }

    public final void addStatusListener(AdStatusChangeListener statusListener) {
        ci.c.r(statusListener, "statusListener");
        this.statusListeners.add(statusListener);
    }

    /**
     * Null offsets, for example from an unparsable position, count as 0 seconds.
     */
    public final double getOffsetOrZero(double duration) {
        Double offset = resolveOffset(duration);
        return offset != null ? offset.doubleValue() : 0.0d;
    }

    public final void removeStatusListener(AdStatusChangeListener statusListener) {
        ci.c.r(statusListener, "statusListener");
        this.statusListeners.remove(statusListener);
    }

    public final Double resolveOffset(Double timeOffset) {
        // Reparses only when the duration changes; a null equal to a null counts as unchanged.
        if (!MediaTimeUtils.equalsNullSafe(this.timeOffset, timeOffset)) {
            this.timeOffset = timeOffset;
            this.resolvedOffset = AdItemOffsetParser.parseOffset(this.adItem, timeOffset);
        }
        return this.resolvedOffset;
    }

    /**
     * The ad is recorded even if it cannot be attached to the break.
     */
    public final void setAd(Ad ad) {
        this.ad = ad;
        if (ad == null) {
            return;
        }
        AdBreak adBreak = this.adBreak;
        if (adBreak == null) {
            return;
        }
        List ads = adBreak.getAds();
        // Only a mutable list of the break can take the ad.
        if (!(ads instanceof List) || (ads instanceof kotlin.jvm.internal.markers.KMappedMarker && !(ads instanceof kotlin.jvm.internal.markers.KMutableList))) {
            ads = null;
        }
        if (ads != null) {
            if (!ads.contains(ad)) {
                ads.add(ad);
            }
        } else {
            int logLevel = InternalLogger.logLevel;
        }
    }

    public final void setStatus(AdState adState) {
        // Setting the current state again does not notify anyone. The copy-on-write set lets
        // listeners remove themselves while being notified.
        if (this.status != adState) {
            this.status = adState;
            Iterator<AdStatusChangeListener> it = this.statusListeners.iterator();
            while (it.hasNext()) {
                it.next().onStatusChanged(this, adState);
            }
        }
    }
}
