package app.remoteconfig

import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/** The remote-data sources: the app's own data and the contact's. */
enum class RemoteData { APP, CONTACT }

/** What one source's refresh came to. */
enum class SourceTrackSet { SKIPPED, NEW_DATA, FAILED }

/** One source's loader: loads the source's data for the change token, locale and the device's random value. */
interface PageLoader {
    val source: RemoteData

    suspend fun load(query: String, locale: Locale, pageIndex: Int): SourceTrackSet
}

/** Whether the sources may load now (they are skipped otherwise). */
fun interface LoadingPolicy {
    fun isParallelLoading(): Boolean
}

/** The device's current locale. */
class LocaleManager {
    val locale: Locale
        get() = Locale.getDefault()
}

/** Whether a refresh is asked for and not yet started; awaitCleared suspends until it is not. */
class RefreshFlag {
    private val state = MutableStateFlow(false)

    fun set(value: Boolean) {
        state.value = value
    }

    fun get(): Boolean = state.value

    suspend fun awaitCleared() {
        state.first { !it }
    }
}

/**
 * The sources and what their refreshes report: flow carries each source's outcome as it comes;
 * isRefreshing is set while a refresh is asked for and not yet started.
 */
class ConfigRepository(
    val pages: List<PageLoader>,
    val parallel: LoadingPolicy,
) {
    val flow = MutableSharedFlow<Pair<RemoteData, SourceTrackSet>>(extraBufferCapacity = 16)
    val isRefreshing = RefreshFlag()
}

/**
 * Remote data (remote config, in-app messages, experiments): refresh() (RefreshCoroutine.kt) loads
 * every source with the current change token, locale and the device's random value.
 */
class ConfigViewModel(
    val repository: ConfigRepository,
    val localeManager: LocaleManager,
    private val changeToken: () -> String,
    private val randomValue: Int,
) {
    fun query(): String = changeToken()

    fun pageIndex(): Int = randomValue

    /** Asks for a refresh: awaitRefresh() waits until one has started. */
    fun requestRefresh() {
        repository.isRefreshing.set(true)
    }

    /** Returns once no refresh is waiting to start. */
    suspend fun awaitRefreshState() {
        repository.isRefreshing.awaitCleared()
    }
}

/** Where a source's remote data came from: its URL, last-modified stamp, source and (for the contact source) contact id. */
data class InAppMessage(val url: String, val lastModified: String?, val source: RemoteData, val contactId: String?)
