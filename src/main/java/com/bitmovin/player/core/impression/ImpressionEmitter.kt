package com.bitmovin.player.core.impression

import com.bitmovin.player.base.internal.Disposable

/** The player's impression reporting (AnalyticsReporter) as the player holds it: disposed with the player. */
interface ImpressionEmitter : Disposable
