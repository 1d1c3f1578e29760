/*
 * Keeps the ordered playlist of media source holders, plus maps from uid and from media period to
 * holder and from each prepared holder to its SourceEntry. Adding and removing shift the
 * positionOffset of the later holders, so each offset stays the running sum of D0.p() over the
 * holders before it. buildTimeline recomputes every offset from scratch and wraps the list in a
 * PlaylistTimeline. Once isPrepared is set, added holders are prepared at once. A removed holder
 * is released only when it has no media periods left; releasePeriod drops a period and then
 * retries that release.
 */
package player;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.HandlerWrapper;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.TransferListener;
import com.bitmovin.media3.exoplayer.MediaSourceList$MediaSourceListInfoRefreshListener;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsCollector;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.source.MaskingMediaPeriod;
import com.bitmovin.media3.exoplayer.source.MaskingMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaPeriod;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public final class MediaSourceQueue {
    /**
     * Keyed by instance identity rather than equals, so each MediaPeriod object finds the holder
     * it was taken from.
     */
    public final IdentityHashMap holdersByPeriod;
    public final AnalyticsCollector analyticsCollector;
    public final HandlerWrapper handler;
    public final MediaSourceList$MediaSourceListInfoRefreshListener refreshListener;
    public final ArrayList holders;
    public final HashMap holdersByUid;
    public final HashMap endpointsByHolder;
    /**
     * Holders waiting for releaseUnusedHolders to call H on their caller once they have no
     * periods.
     */
    public final HashSet pendingReleases;
    public final PlayerId playerId;
    public TransferListener transferListener;
    public boolean isPrepared;
    public ShuffleOrder shuffleOrder;

    public MediaSourceQueue(
            MediaSourceList$MediaSourceListInfoRefreshListener mediaSourceListInfoRefreshListener,
            AnalyticsCollector analyticsCollector2,
            HandlerWrapper clock,
            PlayerId playerId2) {
        this.playerId = playerId2;
        this.refreshListener = mediaSourceListInfoRefreshListener;
        this.shuffleOrder = new ShuffleOrder.DefaultShuffleOrder();
        this.holdersByPeriod = new IdentityHashMap();
        this.holdersByUid = new HashMap();
        this.holders = new ArrayList();
        this.analyticsCollector = analyticsCollector2;
        this.handler = clock;
        this.endpointsByHolder = new HashMap();
        this.pendingReleases = new HashSet();
    }

    /**
     * Inserts the given holders in order, starting at list index i, and returns the rebuilt
     * timeline; an empty list leaves the holders and the shuffle order untouched. Example: holders
     * at offsets 0 and 3, where the first has D0.p() of 3; inserting one with D0.p() of 4 at index
     * 1 gives it offset 3 and moves the old second holder from 3 to 7.
     */
    public final Timeline addMediaSources(int i, List mediaSources, ShuffleOrder shuffleOrder) {
        if (!(mediaSources.isEmpty())) {
            this.shuffleOrder = shuffleOrder;
            for (int i2 = i; i2 < mediaSources.size() + i; i2++) {
                int incrementalLength;
                // i2 is the target index in holders and i2 - i the index into mediaSources.
                MediaSourceHolder holder = (MediaSourceHolder) mediaSources.get(i2 - i);
                ArrayList list = this.holders;
                // A holder placed after another starts where the previous one ends, and one at
                // index 0 starts at 0. A reused holder is also reset to not removed, with no
                // periods.
                if (i2 > 0) {
                    MediaSourceHolder otherHolder = (MediaSourceHolder) list.get(i2 - 1);
                    holder.positionOffset =
                            otherHolder.positionOffset + otherHolder.maskingSource.D0.p();
                    holder.isRemoved = false;
                    holder.mediaPeriods.clear();
                } else {
                    holder.positionOffset = 0;
                    holder.isRemoved = false;
                    holder.mediaPeriods.clear();
                }
                incrementalLength = holder.maskingSource.D0.p();
                // Holders at and after the insert point move back by the new holder's length
                // before it is inserted, so this loop never touches the new holder itself.
                for (int i3 = i2; i3 < list.size(); i3++) {
                    ((MediaSourceHolder) list.get(i3)).positionOffset += incrementalLength;
                }
                list.add(i2, holder);
                this.holdersByUid.put(holder.uid, holder);
                if (this.isPrepared) {
                    this.prepareHolder(holder);
                    // With no period tracked, the new holder is parked in pendingReleases;
                    // otherwise H is called on its entry's caller right away.
                    if (this.holdersByPeriod.isEmpty()) {
                        this.pendingReleases.add(holder);
                    } else {
                        SourceEntry mediaSourceAndListener =
                                (SourceEntry) this.endpointsByHolder.get(holder);
                        if (mediaSourceAndListener != null) {
                            mediaSourceAndListener.mediaSource.H(
                                            mediaSourceAndListener.caller);
                        }
                    }
                }
            }
        }
        return buildTimeline();
    }

    /**
     * Recomputes each offset as a running sum in list order, e.g. lengths 3, 2, 4 give offsets 0,
     * 3, 5. An empty list returns the shared Timeline.f instead of a PlaylistTimeline.
     */
    public final Timeline buildTimeline() {
        ArrayList list = this.holders;
        int incrementalLength = 0;
        if (list.isEmpty()) {
            return Timeline.f;
        }
        for (int i = 0; i < list.size(); i++) {
            MediaSourceHolder holder = (MediaSourceHolder) list.get(i);
            holder.positionOffset = incrementalLength;
            incrementalLength += holder.maskingSource.D0.p();
        }
        return new PlaylistTimeline(list, this.shuffleOrder);
    }

    /**
     * A pending holder with no periods has H called on its entry's caller, if it has an entry, and
     * leaves the set; holders that still own periods stay pending for a later call. Removing
     * through the iterator lets the set shrink during the loop.
     */
    public final void releaseUnusedHolders() {
        Iterator it = this.pendingReleases.iterator();
        while (it.hasNext()) {
            MediaSourceHolder holder = (MediaSourceHolder) it.next();
            if (holder.mediaPeriods.isEmpty()) {
                SourceEntry entry =
                        (SourceEntry) this.endpointsByHolder.get(holder);
                if (entry != null) {
                    entry.mediaSource.H(
                                    entry.caller);
                }
                it.remove();
            }
        }
    }

    /**
     * Acts only when the holder is both marked removed and has no periods, so a removed holder
     * still serving a period stays until releasePeriod drops its last one.
     */
    public final void releaseHolder(MediaSourceHolder mediaSourceHolder) {
        if (mediaSourceHolder.isRemoved && mediaSourceHolder.mediaPeriods.isEmpty()) {
            SourceEntry remove =
                    (SourceEntry) this.endpointsByHolder.remove(mediaSourceHolder);
            // getClass() throws NullPointerException when the holder has no SourceEntry, that is,
            // when prepareHolder never ran for it.
            remove.getClass();
            MediaSource.MediaSourceCaller mediaSourceCaller = remove.caller;
            MediaSource mediaSource = remove.mediaSource;
            mediaSource.J(mediaSourceCaller);
            SourceListenerCaller listener =
                    remove.eventListener;
            mediaSource.w(listener);
            mediaSource.n(listener);
            this.pendingReleases.remove(mediaSourceHolder);
        }
    }

    /**
     * Stores the SourceEntry before calling x, K and b on the masking source, so the entry already
     * exists while those calls run. The listener half knows both this queue and the holder; the
     * caller half knows only the queue.
     */
    public final void prepareHolder(MediaSourceHolder holder) {
        MaskingMediaSource maskingMediaSource = holder.maskingSource;
        SourceListener caller = new SourceListener(this);
        SourceListenerCaller listener = new SourceListenerCaller(this, holder);
        this.endpointsByHolder.put(
                holder, new SourceEntry(maskingMediaSource, caller, listener));
        maskingMediaSource.x(Util.o(null), listener);
        maskingMediaSource.K(Util.o(null), listener);
        maskingMediaSource.b(caller, this.transferListener, this.playerId);
    }

    /**
     * The period must be a MaskingMediaPeriod, or the cast below throws, and must be tracked, or
     * getClass() throws NullPointerException. Pending holders are swept only while other periods
     * are still tracked. releaseHolder then frees this holder only if it was already removed.
     */
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        MediaSourceHolder holder =
                (MediaSourceHolder) this.holdersByPeriod.remove(mediaPeriod);
        holder.getClass();
        holder.maskingSource.h(mediaPeriod);
        holder.mediaPeriods.remove(((MaskingMediaPeriod) mediaPeriod).f);
        if (!this.holdersByPeriod.isEmpty()) {
            releaseUnusedHolders();
        }
        releaseHolder(holder);
    }

    /**
     * Removes the holders in [i, i2), walking from the end so that lower indexes stay valid. Each
     * removal pulls later offsets forward by the removed length; e.g. removing a holder of length
     * 2 at offset 3 moves the next holder from 5 to 3.
     */
    public final void removeMediaSources(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            ArrayList list = this.holders;
            MediaSourceHolder holder = (MediaSourceHolder) list.remove(i3);
            this.holdersByUid.remove(holder.uid);
            int decrementalLength = -holder.maskingSource.D0.p();
            for (int i4 = i3; i4 < list.size(); i4++) {
                MediaSourceHolder holder2 =
                        (MediaSourceHolder) list.get(i4);
                holder2.positionOffset += decrementalLength;
            }
            // The removed mark lets releaseHolder free the holder now or after its last period
            // goes. Release is tried only once the queue is prepared.
            holder.isRemoved = true;
            if (this.isPrepared) {
                this.releaseHolder(holder);
            }
        }
    }
}
