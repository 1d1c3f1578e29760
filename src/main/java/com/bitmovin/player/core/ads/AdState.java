/*
 * BROKEN is an alias rather than a sixth constant: BROKEN == ERROR, and values() still returns
 * only five states.
 */
package com.bitmovin.player.core.ads;

/**
 * Load state of one scheduled ad item, in the order the ad players switch on (see
 * ProgressiveAdPlayer.playNextAd): not loaded and loading wait, loaded plays, error and destroyed
 * are terminal (AdStatusUtils.isTerminal).
 */
public enum AdState {
    NOT_LOADED,
    LOADING,
    LOADED,
    ERROR,
    DESTROYED;

    /** The IMA ad manager's name for ERROR: an item whose loading or playback failed. */
    public static final AdState BROKEN = ERROR;
}
