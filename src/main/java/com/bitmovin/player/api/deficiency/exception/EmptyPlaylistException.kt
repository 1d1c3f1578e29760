package com.bitmovin.player.api.deficiency.exception

/** A playlist with no sources was given to load. */
class EmptyPlaylistException : Exception("The playlist has no sources to load.")
