package com.bitmovin.player.core.events

/** The emitter a source is built with: the [SourceEventEmitter] class itself. */
typealias DefaultSourceEventEmitter = SourceEventEmitter
