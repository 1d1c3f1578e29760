package com.bitmovin.player.api.deficiency.exception

/** The operation needs a network connection and the device has none. */
class NoConnectionException : Exception("No network connection is available.")
