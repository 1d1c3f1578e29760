package com.google.ads.interactivemedia.v3.api.player;

/**
 * Stand-in for the IMA SDK's video ad player type (no registry serves the SDK): the player the app
 * gives the ad display container. The stand-in SDK serves no ads, so it calls none of the player's
 * methods, and this type names none.
 */
public interface VideoAdPlayer {
}
