/*
 * The value a Source reports through its loadingState property.
 */
package com.bitmovin.player.api.source

/**
 * How far a source has got with loading: nothing loaded, loading in progress, or loaded.
 */
enum class LoadingState {
    Unloaded,
    Loading,
    Loaded,
}
