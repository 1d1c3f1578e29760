package com.bitmovin.player.core.playback

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

/**
 * The ad player that the IMA ad display container is given: the player instance that plays the
 * ads (made anew for each IMA ads loader manager).
 */
internal class VideoAdPlayerAdapter(
    val player: ForwardingPlayer,
) : VideoAdPlayer
