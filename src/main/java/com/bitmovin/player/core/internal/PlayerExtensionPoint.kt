package com.bitmovin.player.core.internal

/**
 * Marks a player as one the player's own extensions can be attached to.
 */
internal interface PlayerExtensionPoint
