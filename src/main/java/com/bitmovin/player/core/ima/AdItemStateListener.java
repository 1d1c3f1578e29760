/*
 * One-shot listener that reacts when an ad item reaches LOADED or a terminal status: it detaches
 * itself, then drives the ImaAdManager it holds to load the item or move on to the next ad, and
 * resumes content when the manager reports no pending work.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdState;
import com.bitmovin.player.core.ads.AdStatusChangeListener;
import com.bitmovin.player.core.ads.AdStatusUtils;

public final class AdItemStateListener implements AdStatusChangeListener {
    public final ImaAdManager scheduler;

    public AdItemStateListener(ImaAdManager scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onStatusChanged(AdItemState scheduledAdItem, AdState status) {
        ci.c.r(scheduledAdItem, "scheduledAdItem");
        AdState loaded = AdState.LOADED;
        ImaAdManager scheduler = this.scheduler;
        if (status == loaded) {
            // Detaching first keeps later status changes of this item from reaching this handler
            // again.
            scheduledAdItem.removeStatusListener(this);
            scheduler.loadAd(scheduledAdItem);
            scheduler.checkCuePoints();
            if (!scheduler.hasPendingWork()) {
                scheduler.resumeContent();
            }
            return;
        }
        // Statuses that are neither LOADED nor terminal are ignored, and the listener stays
        // attached.
        if (AdStatusUtils.isTerminal(status)) {
            scheduledAdItem.removeStatusListener(this);
            scheduler.setCurrentAd(null);
            scheduler.playNextAd();
            if (!scheduler.hasPendingWork()) {
                scheduler.resumeContent();
            }
        }
    }
}
