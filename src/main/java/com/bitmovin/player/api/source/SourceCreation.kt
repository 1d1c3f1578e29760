package com.bitmovin.player.api.source

import com.bitmovin.player.core.events.DefaultSourceEventEmitter
import com.bitmovin.player.core.source.AttachableSource
import java.util.UUID

/**
 * Creates a source for [config] with a new unique id. The source is not attached to any player
 * until it is loaded.
 */
fun Source.Companion.create(config: SourceConfig): Source =
    AttachableSource(UUID.randomUUID().toString(), config, DefaultSourceEventEmitter())
