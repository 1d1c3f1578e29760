package com.bitmovin.player.core.source

/** The player's licence key as the graph hands it on. */
class LicenseKey(val key: String)
