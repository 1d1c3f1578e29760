/*
 * Implements LoadRequest by forwarding each query to a function or manager passed to the
 * constructor. createConfig wires those same answers into a TrackSelectionActions. Callers reach
 * the config bundle through MemoizedValue, then ConfigLoadCoroutine, then fetchSuspended, which
 * calls asyncLoader.
 */
package app.config

import android.content.Context
import java.util.Locale
import locale.LocaleManager
import permission.Permission
import permission.PermissionStatus
import permission.PermissionsManager
import supply.ValueSupplier

class RemoteConfigProvider(
    private val flagSupplier: () -> Boolean,
    private val permissionCheck: (Int) -> Boolean,
    private val permissionSetSupplier: () -> Set<Pair<String, String>>,
    private val tokenSupplier: () -> String,
    private val timestampSupplier: () -> Number,
    private val permissionsManager: PermissionsManager,
    private val asyncLoader: suspend () -> ConfigBundle?,
    private val platformName: String,
    private val localeManager: LocaleManager,
) : LoadRequest {
    override suspend fun fetchSuspended(): ConfigBundle? = asyncLoader()

    override fun getLocale(context: Context): Locale = localeManager.locale

    /**
     * getLocale ignores its context, but this method reads the install time of the context's own
     * package from the package manager.
     */
    override fun getInstallTime(context: Context): Long {
        val packageName = context.packageName
        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        return packageInfo.firstInstallTime
    }

    /**
     * Every call builds new MemoizedValue instances, so loaded values are cached per returned
     * TrackSelectionActions, not across calls.
     */
    override fun createConfig(context: Context): TrackSelectionActions {
        val contextProvider = ContextValueProvider(this, context, index = 0)
        val localeProvider = ContextValueProvider(this, context, index = 1)
        val valueProvider = MemoizedValue(SourceTrackSet(this))
        val configBundleProvider = MemoizedValue(ConfigLoadCoroutine(this))
        val loggerProvider = LoggerHolder(this, index = 0)
        val hasDirectProvider = LoggerHolder(this, index = 1)
        val isDeviceBootedProvider = LoggerHolder(this, index = 2)
        val loadTimestampProvider = LoggerHolder(this, index = 3)
        val noStoredSessionProvider = LoggerHolder(this, index = 4)

        // The arguments are not in creation order: loggerProvider, built first among the
        // LoggerHolders, is passed last.
        return TrackSelectionActions(
            ValueSupplier(contextProvider),
            ValueSupplier(localeProvider),
            permissionCheck,
            valueProvider,
            configBundleProvider,
            ValueSupplier(hasDirectProvider),
            ValueSupplier(isDeviceBootedProvider),
            ValueSupplier(loadTimestampProvider),
            ValueSupplier(noStoredSessionProvider),
            ValueSupplier(loggerProvider),
        )
    }

    override fun getStringValue(): String = tokenSupplier()

    override fun getFlag(): Boolean = flagSupplier()

    /**
     * toLong truncates a fractional Number, so 12.9 becomes 12.
     */
    override fun getTimestamp(): Long = timestampSupplier().toLong()

    override fun getPlatform(): String = platformName

    override fun isPermissionGranted(id: Int): Boolean = permissionCheck(id)

    /**
     * The collector is asked once per configured permission, in order, and mutableMapOf keeps that
     * order. A null status is stored as a null entry, and a repeated permission keeps its last
     * status.
     */
    override suspend fun collectPermissionStates(): Map<Permission, PermissionStatus?> {
        val collector = PermissionStateCollector(this)
        val states = mutableMapOf<Permission, PermissionStatus?>()
        permissionsManager.configuredPermissions.forEach { permission ->
            states[permission] = collector(permission)
        }
        return states
    }

    override fun getPermissionSet(): Set<Pair<String, String>> = permissionSetSupplier()
}
