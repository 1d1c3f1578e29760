/*
 * Looks up the state kept for an ad item and groups ads for a forwarding player; dispose releases
 * the manager.
 */
package com.bitmovin.player.core.ads;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.playback.ForwardingPlayer;

import java.util.Map;

public interface AdManager extends Disposable {
    AdItemState getAdItemState(AdItem adItem);

    Map getAdsByType(ForwardingPlayer forwardingPlayer);

    Map getActiveAds(ForwardingPlayer forwardingPlayer);
}
