/*
 * Has one abstract method, so Java lambdas can implement it.
 */
package com.bitmovin.player.core.ads;

import android.view.ViewGroup;

/**
 * A part of the ad module that follows the ad view group the app sets (Player.setAdViewGroup).
 */
public interface AdEventSource {
    void setViewGroup(ViewGroup viewGroup);
}
