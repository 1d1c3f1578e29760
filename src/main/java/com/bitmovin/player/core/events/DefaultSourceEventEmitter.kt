package com.bitmovin.player.core.events

/** The emitter a source is built with: a [SourceEventEmitter] that other packages can create. */
class DefaultSourceEventEmitter : SourceEventEmitter()
