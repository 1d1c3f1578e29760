package com.bitmovin.player.core.callbacks

/** The player's error reporter ([ErrorHandler] over the player's emitter) under its readable name. */
typealias PlayerErrorReporter = com.bitmovin.player.core.r.a_2
