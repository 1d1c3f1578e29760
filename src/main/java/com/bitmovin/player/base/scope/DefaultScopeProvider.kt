package com.bitmovin.player.base.scope

import com.bitmovin.player.base.internal.util.ScopeProvider

/** The scope provider that offline parts use when none is handed to them: one with its own dispatchers. */
class DefaultScopeProvider : ScopeProvider by ScopeProvider.create()
