/*
 * Maps a numeric module id to an Airship component and looks it up on every call, with nothing
 * cached. Each branch calls AirUAirshipAdModule.ensureReady() before reaching UAirship.shared() or
 * ConfigHelper. Ids 0 through 9 pick fixed components. Any other id, negative ones included, falls
 * back to the push manager.
 */
package airship.modules

import automation.AutomationEngine
import com.urbanairship.UAirship
import config.ConfigHelper
import inapp.InAppMessageManager
import metrics.ApplicationMetrics

internal class AirshipModuleGetter(
    private val owner: AirUAirshipAdModule,
    private val moduleId: Int
) : () -> Any? {
    /**
     * Every invocation repeats the lookup, so the result reflects the shared instance at call time
     * rather than at construction.
     */
    override fun invoke(): Any? = when (moduleId) {
        0 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().analytics
        }
        1 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().channel
        }
        2 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().contact
        }
        3 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().i(AutomationEngine::class.java)
        }
        4 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().i(InAppMessageManager::class.java)
        }
        5 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().localeManager
        }
        6 -> {
            AirUAirshipAdModule.ensureReady()
            ConfigHelper.getInstance()
        }
        7 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().i(ApplicationMetrics::class.java)
        }
        8 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().privacyManager
        }
        9 -> {
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().permissionsManager
        }
        else -> {
            // Reached for any id outside 0..9, for example 10 or -1.
            AirUAirshipAdModule.ensureReady()
            UAirship.shared().pushManager
        }
    }
}
