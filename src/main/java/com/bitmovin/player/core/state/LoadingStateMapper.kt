/*
 * Replaces the loading state with the one from a SetLoadingState action. Any other action throws
 * ClassCastException.
 */
package com.bitmovin.player.core.state

import com.bitmovin.player.api.source.LoadingState

internal class LoadingStateMapper(private val action: SourceCommand) : (LoadingState) -> Any? {
    override fun invoke(loadingState: LoadingState): Any? {
        return (action as SourceCommand.SetLoadingState).loadingState
    }
}
