/**
 * Stand-in for the push SDK's channel manager under the renamed name app.airship.bridge.ExecutorHolder,
 * with the members the audience update check uses: its registration state store, its audience
 * client (and the preference data store that keeps pending audience updates), and requestUpdate,
 * which asks for a channel registration update (recorded here; no push server is reached).
 */
package app.airship.bridge

import app.json.DisplayValue
import java.util.concurrent.ConcurrentHashMap

/** Whether the channel's registration is up to date, needs an update, or last failed. */
enum class UpdateStatus { UP_TO_DATE, NEEDS_UPDATE, FAILED }

/** What a channel job came to. */
enum class CheckResult { SUCCESS, FAILURE }

/** The channel's stored registration state. */
interface ChannelStateStore {
    fun checkUpdateStatus(): UpdateStatus

    /** The channel id once registered, else null. */
    fun getChannelId(): String?
}

/** The SDK's preference data store: JSON values by key. */
class PreferenceDataStore {
    /**
     * Values live only in this in-memory map for as long as the object lives, unlike the SDK's
     * preference data store, which persists them across app restarts.
     */
    private val values = ConcurrentHashMap<String, DisplayValue>()

    fun put(key: String, value: DisplayValue) {
        values[key] = value
    }

    fun getJsonValue(key: String): DisplayValue = values[key] ?: DisplayValue.NULL
}

/** Refreshes a channel's audience (its tags, attributes and subscriptions) from the push service. */
interface AudienceClient {
    val dataStore: PreferenceDataStore

    /** True when the refresh went through. */
    suspend fun refreshAudience(channelId: String): Boolean
}

class ExecutorHolder(
    val stateStore: ChannelStateStore,
    val audienceClient: AudienceClient,
) {
    /** The flags of each registration update asked for, in order. */
    val requestedUpdates: MutableList<Int> = java.util.Collections.synchronizedList(ArrayList())

    fun requestUpdate(flags: Int) {
        requestedUpdates.add(flags)
    }
}
