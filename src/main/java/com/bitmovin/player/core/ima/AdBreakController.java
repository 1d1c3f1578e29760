/*
 * Declares a disposable factory for the parts of one ad break: a state object for each ad item,
 * plus a loader and a player that are each built around a given forwarding player.
 */
package com.bitmovin.player.core.ima;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.ads.AdItemState;
import com.bitmovin.player.core.ads.AdLoader;
import com.bitmovin.player.core.ads.AdPlayer;
import com.bitmovin.player.core.playback.ForwardingPlayer;

public interface AdBreakController extends Disposable {
    AdItemState createAdState(AdItem adItem);

    AdLoader createAdTracker(ForwardingPlayer forwardingPlayer);

    AdPlayer createEventRelay(ForwardingPlayer forwardingPlayer);
}
