/*
 * Suspends this ConfigViewModel by delegating straight to its awaitRefreshState call.
 */
package app.remoteconfig

internal suspend fun ConfigViewModel.awaitRefresh() {
    awaitRefreshState()
}
