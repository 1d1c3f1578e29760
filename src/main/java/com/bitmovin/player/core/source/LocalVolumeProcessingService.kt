package com.bitmovin.player.core.source

/** The service that applies the player's local volume to the engine: a [ScopedStoreObserver]. */
internal typealias LocalVolumeProcessingService = ScopedStoreObserver
