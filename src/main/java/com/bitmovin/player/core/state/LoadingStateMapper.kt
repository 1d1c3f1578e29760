package com.bitmovin.player.core.state

import com.bitmovin.player.api.source.LoadingState

internal class LoadingStateMapper(private val action: SourceAction) : (LoadingState) -> Any? {
    override fun invoke(loadingState: LoadingState): Any? {
        return (action as SourceAction.SetLoadingState).loadingState
    }
}
