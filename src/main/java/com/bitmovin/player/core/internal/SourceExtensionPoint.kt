package com.bitmovin.player.core.internal

/**
 * Marks a source as one the player's own extensions can be attached to.
 */
internal interface SourceExtensionPoint
