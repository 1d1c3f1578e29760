package app.remoteconfig

import dispatchers.AppDispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import work.RefreshResult

/**
 * Loads every page and reports each source's outcome on repository.flow. Returns RETRY if any page
 * failed, SUCCESS otherwise, including when loading is skipped.
 */
internal suspend fun ConfigViewModel.refresh(): RefreshResult {
    val repository = repository
    val query = query()
    val locale = localeManager.locale
    val pageIndex = pageIndex()
    // The refreshing flag is cleared before any page load starts.
    repository.isRefreshing.set(false)

    // the loading runs on the background dispatcher
    return withContext(AppDispatchers.background) {
        if (repository.parallel.isParallelLoading()) {
            val results = repository.pages
                .map { pageLoader ->
                    // we invoke the page load in parallel and emit the result as soon as it is finished
                    async {
                        // Each page loads concurrently; its result is emitted as soon as it
                        // arrives, so emission order follows completion, not page order.
                        val result: SourceTrackSet = pageLoader.load(query, locale, pageIndex)
                        repository.flow.emit(pageLoader.source to result)
                        result
                    }
                }
                .awaitAll()
            // A single FAILED page turns the whole refresh into RETRY.
            if (results.contains(SourceTrackSet.FAILED)) RefreshResult.RETRY else RefreshResult.SUCCESS
        } else {
            // pages are not loaded, every source is reported as skipped
            repository.pages.forEach { pageLoader ->
                repository.flow.emit(pageLoader.source to SourceTrackSet.SKIPPED)
            }
            RefreshResult.SUCCESS
        }
    }
}
