/*
 * Keeps the repository updated with each app config emitted for the region.
 */
package om

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AppConfigLoader(
    mobileSettings: ConfigRepository,
    region: String,
) {
    // Returns only once the observed flow completes.
    mobileSettings.store.observe(listOf("app_config", region)).collect { settings ->
        mobileSettings.update(settings)
    }
}
