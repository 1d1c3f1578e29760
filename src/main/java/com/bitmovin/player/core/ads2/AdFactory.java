/*
 * Groups the three constructors that progressive ad playback needs, so an implementation supplies
 * all of them together.
 */
package com.bitmovin.player.core.ads2;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdLoader;
import com.bitmovin.player.core.ads.AdPlayer;
import com.bitmovin.player.core.playback.ForwardingPlayer;

/**
 * Makes the parts of progressive ad playback: the state of a scheduled item, its loader, and the
 * ad player that plays it on the ad player instance.
 */
public interface AdFactory {
    AdItemState createAdItemState(AdItem adItem);

    AdLoader createAdLoader();

    /**
     * The returned AdPlayer is tied to the ForwardingPlayer passed here.
     */
    AdPlayer createAdSession(ForwardingPlayer player);
}
