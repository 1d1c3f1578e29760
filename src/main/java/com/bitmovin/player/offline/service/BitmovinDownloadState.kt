package com.bitmovin.player.offline.service

/** The state of one download of the download service: its media3 status and stop reason. */
class BitmovinDownloadState(@JvmField val status: Int, @JvmField val reason: Int)
