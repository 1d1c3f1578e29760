/*
 * Coordinates remote data. ConfigViewModel reads payloads from the repository, tracks for each
 * source whether its data is up to date, and asks for refreshes through the repository's flag.
 * Refresh outcomes arrive on the repository's shared flow, which refresh() waits on. The
 * up-to-date map is cleared for a message's source by process() and set by each outcome that did
 * not fail.
 */
package app.remoteconfig

import app.json.DisplayValue
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withTimeoutOrNull

/** The remote-data sources: the app's own data and the contact's. */
enum class RemoteData { APP, CONTACT }

/** What one source's refresh came to. */
enum class SourceTrackSet { SKIPPED, NEW_DATA, FAILED }

/** One source's loader: loads the source's data for the change token, locale and the device's random value. */
interface PageLoader {
    val source: RemoteData

    /**
     * query is the change token and pageIndex the random value, as ConfigViewModel.query() and
     * pageIndex() supply them.
     */
    suspend fun load(query: String, locale: Locale, pageIndex: Int): SourceTrackSet
}

/** Whether the sources may load now (they are skipped otherwise). */
fun interface LoadingPolicy {
    fun isParallelLoading(): Boolean
}

/** The device's current locale. */
class LocaleManager {
    /**
     * Read on each access, so a change of the default locale shows in the next load.
     */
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
        // Returns at once when the flag is already false. Because a state flow keeps only the
        // latest value, a set and a clear in quick succession may go unseen.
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
    /**
     * With no replay, an outcome emitted while nobody collects is lost, so refresh() must already
     * be collecting when the outcome is sent. The 16-slot buffer lets senders go on past slow
     * collectors.
     */
    val flow = MutableSharedFlow<Pair<RemoteData, SourceTrackSet>>(extraBufferCapacity = 16)
    val isRefreshing = RefreshFlag()

    /** The payloads the sources hold now. */
    val payloads = MutableStateFlow<List<Page>>(emptyList())
}

/** One remote-data payload: its type ("in_app_messages", "experiments", ...), its JSON data and the source that holds it. */
data class Page(val type: String, val data: String, val source: RemoteData) {
    /** The data as JSON; throws JsonException when it is not JSON. */
    val json: DisplayValue
        get() = DisplayValue.parseString(data)
}

/** Who asks for a source refresh (null: the remote data itself). */
class MessageSender(val requester: Any?)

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
    /**
     * Asked on each call, so every refresh uses the token that is current at that time.
     */
    fun query(): String = changeToken()

    fun pageIndex(): Int = randomValue

    /** Asks for a refresh: awaitRefresh() waits until one has started. */
    fun requestRefresh() {
        repository.isRefreshing.set(true)
    }

    /**
     * A source missing from the map counts as not up to date.
     */
    private val upToDate = java.util.concurrent.ConcurrentHashMap<RemoteData, Boolean>()

    /** The payloads of the given types that the sources hold now. */
    fun payloads(types: List<String>): List<Page> = repository.payloads.value.filter { it.type in types }

    /** The payloads of the given types, each time the held payloads change. */
    fun payloadFlow(types: List<String>): Flow<Any> = repository.payloads.map { all -> all.filter { it.type in types } }

    /** The data that a message came from is outdated: its source is no longer up to date and a refresh is asked for. */
    fun process(message: InAppMessage) {
        // Marked outdated first, so status reads 0 from the moment a refresh is asked for.
        upToDate[message.source] = false
        requestRefresh()
    }

    /** 1 when the source's data is up to date, 0 otherwise. */
    fun status(source: RemoteData): Int = if (upToDate[source] == true) 1 else 0

    /** Marks a source up to date (its data was loaded). */
    fun markUpToDate(source: RemoteData) {
        upToDate[source] = true
    }

    /**
     * Waits (at most timeoutMillis, when given) for the source's next refresh outcome; a refresh
     * that did not fail leaves the source up to date.
     */
    suspend fun refresh(source: RemoteData, timeoutMillis: Long?, sender: MessageSender) {
        val wait: suspend () -> Unit = {
            val outcome = repository.flow.first { it.first == source }.second
            if (outcome != SourceTrackSet.FAILED) {
                markUpToDate(source)
            }
        }
        // On timeout, withTimeoutOrNull returns null and the up-to-date state is left as it was; a
        // null timeout waits without limit.
        if (timeoutMillis == null) wait() else withTimeoutOrNull(timeoutMillis) { wait() }
    }

    /** Returns once no refresh is waiting to start. */
    suspend fun awaitRefreshState() {
        repository.isRefreshing.awaitCleared()
    }
}

/** Where a source's remote data came from: its URL, last-modified stamp, source and (for the contact source) contact id. */
data class InAppMessage(val url: String, val lastModified: String?, val source: RemoteData, val contactId: String?)
