/*
 * Adapters that let RemoteConfigProvider's methods act as suppliers. Each small class keeps the
 * provider and, by index, one method to call. TrackSelectionActions bundles the suppliers and
 * memoized values they feed into one snapshot.
 */
package app.config

import android.content.Context
import permission.Permission
import permission.PermissionStatus
import supply.ValueSupplier

/** The contact that the device's user is known as, loaded asynchronously. */
data class ConfigBundle(val contactId: String)

/**
 * One snapshot of the device values an audience check reads, each loaded when first asked for
 * (the argument order is the one RemoteConfigProvider.createConfig passes).
 */
class TrackSelectionActions internal constructor(
    internal val installTime: ValueSupplier<Any>,
    internal val locale: ValueSupplier<Any>,
    internal val permissionCheck: (Int) -> Boolean,
    internal val permissions: MemoizedValue<Map<Permission, PermissionStatus?>>,
    internal val configBundle: MemoizedValue<ConfigBundle?>,
    internal val flag: ValueSupplier<Any>,
    internal val timestamp: ValueSupplier<Any>,
    internal val platform: ValueSupplier<Any>,
    internal val permissionSet: ValueSupplier<Any>,
    internal val channelToken: ValueSupplier<Any>,
)

/** The provider's context-dependent values: index 0 the install time, 1 the locale. */
internal class ContextValueProvider(
    private val provider: RemoteConfigProvider,
    private val context: Context,
    private val index: Int,
) : () -> Any {
    /**
     * Index 0 is the install time; every other index, not only 1, returns the locale.
     */
    override fun invoke(): Any = when (index) {
        0 -> provider.getInstallTime(context)
        else -> provider.getLocale(context)
    }
}

/** The provider's plain values, in its declaration order: 0 channel token, 1 flag, 2 timestamp, 3 platform, 4 permission set. */
internal class LoggerHolder(
    private val provider: RemoteConfigProvider,
    private val index: Int,
) : () -> Any {
    /**
     * Every index above 3 reads the permission set, so an out-of-range index does not throw.
     */
    override fun invoke(): Any = when (index) {
        0 -> provider.getStringValue()
        1 -> provider.getFlag()
        2 -> provider.getTimestamp()
        3 -> provider.getPlatform()
        else -> provider.getPermissionSet()
    }
}

/** The provider's permission states. */
internal class SourceTrackSet(
    private val provider: RemoteConfigProvider,
) : suspend () -> Map<Permission, PermissionStatus?> {
    /**
     * Each invoke calls the provider again.
     */
    override suspend fun invoke(): Map<Permission, PermissionStatus?> = provider.collectPermissionStates()
}

/** One permission's state: granted when the provider's permission check (by the permission's ordinal) says so, else denied. */
internal class PermissionStateCollector(
    private val provider: RemoteConfigProvider,
) : suspend (Permission) -> PermissionStatus? {
    /**
     * The check is keyed by enum ordinal, so reordering Permission's constants changes which
     * permission each id stands for. The result is never null, although the type allows it.
     */
    override suspend fun invoke(permission: Permission): PermissionStatus? =
        if (provider.isPermissionGranted(permission.ordinal)) PermissionStatus.GRANTED else PermissionStatus.DENIED
}
