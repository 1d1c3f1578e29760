package app.remoteconfig

/**
 * Returns Nothing because the shared results flow never completes.
 */
internal suspend fun ConfigViewModel.collectForever(): Nothing {
    // collecting the shared flow never completes
    repository.results.collect(ViewModelCollector(this, 1))
}
