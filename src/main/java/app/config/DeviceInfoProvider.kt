/*
 * Implementers supply the raw device values. The two default methods derive the channel and
 * contact IDs from them, so an implementer provides only getStringValue and fetchSuspended for
 * those.
 */
package app.config

import android.content.Context
import java.util.Locale
import permission.Permission
import permission.PermissionStatus

/**
 * What the audience checks know about this device and its user: the channel token, the contact
 * (from the asynchronously loaded bundle), locale, install time, platform, flags and permissions.
 */
interface DeviceInfoProvider {
    /**
     * May suspend while loading; contactId passes its null result on.
     */
    suspend fun fetchSuspended(): ConfigBundle?

    fun getLocale(context: Context): Locale

    fun getInstallTime(context: Context): Long

    fun createConfig(context: Context): TrackSelectionActions

    /** The channel token. */
    fun getStringValue(): String

    /** Whether the user opted in to notifications. */
    fun getFlag(): Boolean

    fun getTimestamp(): Long

    fun getPlatform(): String

    /**
     * id is a Permission ordinal, as PermissionStateCollector passes it.
     */
    fun isPermissionGranted(id: Int): Boolean

    suspend fun collectPermissionStates(): Map<Permission, PermissionStatus?>

    fun getPermissionSet(): Set<Pair<String, String>>

    /** The channel ID: the channel token, null while there is none (empty). */
    fun channelId(): String? = getStringValue().ifEmpty { null }

    /** The contact ID of the loaded bundle; null when none could be loaded. */
    suspend fun contactId(): String? = fetchSuspended()?.contactId
}

/** The same concept as DeviceInfoProvider under a second name. */
typealias LoadRequest = DeviceInfoProvider
