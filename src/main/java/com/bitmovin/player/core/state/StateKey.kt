package com.bitmovin.player.core.state

import kotlin.reflect.KClass

/** Where StateStore keeps a state: its source id (null for player-wide states) and its class. */
internal data class StateKey(val sourceId: String?, val type: KClass<*>)
