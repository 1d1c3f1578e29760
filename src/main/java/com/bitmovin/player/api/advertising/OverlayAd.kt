package com.bitmovin.player.api.advertising

/** A non-linear ad shown over the playing content. */
interface OverlayAd : Ad
