/**
 * Stand-in for the push SDK's React Native framework proxy (what the plugin's module calls): one
 * per application, with the SDK parts the module's proxy calls reach. The parts hold their state in
 * memory (no push or contact servers are reached).
 */
package com.urbanairship.android.framework.proxy

import android.content.Context
import channel.AirshipChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messagecenter.MessageCenter
import java.util.Locale

class AirshipProxy private constructor(context: Context) {
    val analytics = AnalyticsProxy()
    val channel = ChannelProxy()
    val contact = ContactProxy()
    val locale = LocaleProxy()
    val messageCenter = MessageCenterProxy()
    val preferenceCenter = PreferenceCenterProxy()
    val push = PushProxy(context.applicationContext)

    companion object {
        @Volatile
        private var instance: AirshipProxy? = null

        @JvmStatic
        fun shared(context: Context): AirshipProxy =
            synchronized(this) {
                instance?.takeIf { it.push.context === context.applicationContext }
                    ?: AirshipProxy(context).also { instance = it }
            }
    }
}

/** The SDK's analytics: the screen last tracked. */
class Analytics {
    var currentScreen: String? = null
        private set

    /**
     * Only remembers the name; the SDK's call also records a screen-tracking event.
     */
    fun trackScreen(screen: String?) {
        currentScreen = screen
    }
}

class AnalyticsProxy {
    private val analytics = Analytics()
    fun analyticsProvider(): Analytics = analytics
}

class ChannelProxy {
    private val channel = AirshipChannel()
    fun channelProvider(): AirshipChannel = channel
}

/** The SDK's contact: the named user it is identified as, none after a reset. */
class Contact {
    var namedUserId: String? = null
        private set

    fun identify(namedUserId: String) {
        this.namedUserId = namedUserId
    }

    fun reset() {
        namedUserId = null
    }
}

class ContactProxy {
    private val contact = Contact()
    fun contactProvider(): Contact = contact
}

/** The SDK's locale manager: an override, else the device's locale. */
class LocaleManager {
    var localeOverride: Locale? = null
        private set

    val locale: Locale
        get() = localeOverride ?: Locale.getDefault()

    fun setLocaleOverride(locale: Locale?) {
        localeOverride = locale
    }
}

class LocaleProxy {
    private val manager = LocaleManager()
    fun localeManagerProvider(): LocaleManager = manager
}

class MessageCenterProxy {
    /** The message id display was last asked for (null: the inbox). */
    var displayed: String? = null
        private set

    fun messageCenterProvider(): MessageCenter = MessageCenter.instance()

    /**
     * Records the id only; the proxy in the SDK shows the message centre UI.
     */
    suspend fun display(messageId: String?) {
        displayed = messageId
    }
}

/** The SDK's preference centre: opens a centre by id; its configs come from the remote data the app registered. */
class PreferenceCenter {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val configs = java.util.concurrent.ConcurrentHashMap<String, Any>()
    var opened: String? = null
        private set

    /**
     * Records the id only; the SDK opens the preference centre screen.
     */
    fun open(preferenceCenterId: String) {
        opened = preferenceCenterId
    }

    /**
     * A plain map lookup, null for an unknown id; the SDK's call fetches the config from remote
     * data.
     */
    suspend fun getConfig(preferenceCenterId: String): Any? = configs[preferenceCenterId]
}

class PreferenceCenterProxy {
    private val center = PreferenceCenter()
    fun preferenceCenterProvider(): PreferenceCenter = center
}

class PushProxy(val context: Context)
