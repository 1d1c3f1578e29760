/*
 * Declares where player components get their coroutine scopes and dispatchers. The companion's
 * create returns a fresh ScopeProviderImpl, and DefaultScopeProvider delegates every member to one
 * such instance.
 */
package com.bitmovin.player.base.internal.util

import com.bitmovin.player.base.dispatch.CoroutineDispatchers
import com.bitmovin.player.base.dispatch.ScopeProviderImpl

/** Makes the coroutine scopes that player components run in, and hands out the dispatchers. */
interface ScopeProvider {

    /** The dispatchers the scopes run on (main, io, default). */
    val dispatcherProvider: CoroutineDispatchers

    /** A new scope on the main dispatcher with its own job, named [name] when it is not null. */
    fun createScope(name: String?): wn.b0_2

    companion object {
        /** A new provider with its own dispatchers. */
        @JvmStatic
        fun create(): ScopeProvider = ScopeProviderImpl()
    }
}
