/*
 * Owns the WebView that hosts the web UI and relays player and UI events into it as JavaScript
 * fireEvent calls. UI listeners go on the event emitter at construction, and player listeners go
 * on whatever player attachPlayer receives. Both kinds of listener feed queueOrFireEvent, which
 * holds events until the page calls uiReady. PlayerBinder shows or hides the view. release removes
 * the registrations and destroys the view, leaving webView null.
 */
package com.bitmovin.player.ui.web.bridge

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.ui.web.setup.WebUiInitializer
import kotlinx.serialization.encodeToString
import kotlin.collections.ArrayList
import kotlin.reflect.KClass
import java.util.Collections
import java.util.HashMap

internal class WebUiBridge(
    private val context: Context,
    private val userInterface: PlayerView,
    private val eventEmitter: InternalEventEmitter<Event>,
    private val scopeProvider: ScopeProvider,
    private val onWebViewDestroy: (webView: WebView) -> Unit,
    configureWebView: (webView: WebView) -> Unit,
    private val handler: Handler,
) : ChannelMapper {
    /**
     * Declarations and init blocks run top to bottom, so WebUiInitializer is constructed before
     * the WebView and the fields below.
     */
    init {
        WebUiInitializer()
    }

    private var webView: WebView? = WebView(context)
    private var player: Player? = null
    /**
     * Created while player is still null; the binder sees a player only once attachPlayer passes
     * one on.
     */
    private val playerBinder = PlayerBinder(scopeProvider, player) { isVisible ->
        webView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
    private val playerListeners: HashMap<KClass<out Event>, (Event) -> Unit> = hashMapOf()
    private val uiListeners: HashMap<KClass<out Event>, (Event) -> Unit> = hashMapOf()
    private var uiReady = false
    private var pendingEvents = Collections.synchronizedList(ArrayList<Event>())
    private var lastSourceJson: String = ""
    private var lastTrackJson: String = ""
    private var lastConfigJson: String = ""
    private var uiWidth: Double = 0.0
    private var uiHeight: Double = 0.0
    private var jsBridgeInterface: JsBridgeInterface? = null

    init {
        webView?.let { webView ->
            webView.background = null
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // configureWebView runs before the settings below, so those three values replace
            // anything it set for them.
            configureWebView(webView)

            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
            }
        }

        playerListeners.clear()
        WebEvents.playerEvents.forEach { eventClass ->
            playerListeners[eventClass] = { event -> queueOrFireEvent(event) }
        }
        playerListeners[PlayerEvent.CastStarted::class] = { event -> queueOrFireEvent(event) }
        playerListeners[PlayerEvent.CastStopped::class] = { event -> queueOrFireEvent(event) }
        playerListeners[PlayerEvent.CastWaitingForDevice::class] = { event -> queueOrFireEvent(event) }

        uiListeners.clear()
        WebEvents.fullscreenEvents.forEach { eventClass ->
            uiListeners[eventClass] = { event -> queueOrFireEvent(event) }
        }

        uiListeners.forEach {
            // The unchecked cast lets a map keyed by KClass<out Event> be handed to on and off,
            // which take KClass<Event>.
            eventEmitter.on(it.key as KClass<Event>, it.value)
        }
    }

    fun release() {
        unregisterPlayerListeners()
        uiListeners.forEach {
            eventEmitter.off(it.key as KClass<Event>, it.value)
        }
        uiReady = false
        playerBinder.dispose()

        webView?.let { webView ->
            onWebViewDestroy(webView)
            webView.destroy()
            this.webView = null
        }

        jsBridgeInterface?.dispose()
        jsBridgeInterface = null

        lastSourceJson = ""
        lastTrackJson = ""
        lastConfigJson = ""
    }

    fun setJsInterface(webView: WebView, jsInterface: Any?, name: String) {
        webView.removeJavascriptInterface(name)

        // Only for the INTERFACE_NAME slot is the previous bridge disposed and the new one, or
        // null, kept, so release disposes whatever the page was last given.
        if (jsInterface == null || jsInterface is JsBridgeInterface) {
            when (name) {
                JsBridgeInterface.INTERFACE_NAME -> {
                    jsBridgeInterface?.dispose()
                    jsBridgeInterface = jsInterface as JsBridgeInterface?
                }
            }
        }

        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, name)
        }
    }

    fun queueOrFireEvent(event: Event) {
        // While anything is still queued, new events join the queue instead of firing, so none
        // overtakes an older one: with A pending, B is appended behind A.
        if (!uiReady || pendingEvents.size > 0) {
            pendingEvents.add(event)
        } else {
            fireEventToGui(event)
        }
    }

    fun fireEventToGui(event: Event) {
        val json = JsonConverter.json.encodeToString<Event>(event)
        // Most events map to "on" plus their class's simple name. PlayerEvent.Error and
        // SourceEvent.Error would both give onError, so they, along with source Load and Loaded,
        // get explicit names.
        val methodName = when (event::class.java) {
            PlayerEvent.Error::class.java -> "onPlayerError"
            SourceEvent.Load::class.java -> "onSourceLoad"
            SourceEvent.Error::class.java -> "onSourceError"
            SourceEvent.Loaded::class.java -> "onSourceLoaded"
            else -> "on" + event::class.simpleName!!
        }

        // Both arguments sit inside single-quoted JavaScript strings, so single quotes are
        // backslash-escaped after WebEvents.escape.
        val methodCall = "fireEvent('${methodName.replace("'", "\\'")}', '${WebEvents.escape(json).replace("'", "\\'")}');"

        // The script runs through the handler, and webView is read only when it runs, so a call
        // landing after release is skipped.
        ThreadingUtil.runOnHandler(handler) {
            webView?.evaluateJavascript(methodCall, null)
        }

        val logMsg = "emitEventToGui. calling: $methodCall with: $json"
        WebEvents.scope.value.c(logMsg)
        InternalLogger.debug(logMsg)
    }

    /**
     * Hands the bridge its view's player: the player listeners leave the previous player for this
     * one, and the binder follows it; null only detaches.
     */
    fun attachPlayer(player: Player?) {
        unregisterPlayerListeners()
        this.player = player
        player?.let { player ->
            playerListeners.forEach {
                player.addOnListener(it.key as KClass<Event>, it.value)
            }
        }
        playerBinder.attachPlayer(player)
    }

    fun unregisterPlayerListeners() {
        // Takes the listeners off the current player without clearing the player field.
        player?.let { player ->
            playerListeners.forEach {
                player.removeListener(it.key as KClass<Event>, it.value)
            }
        }
    }

    override fun onUnsupportedUiVersionDetected() {
        ThreadingUtil.runOnHandler(handler) {
        }
    }

    override fun setUiSizes(width: Double, height: Double) {
        uiWidth = width
        uiHeight = height
    }

    override fun uiReady() {
        // The flag is set first and events are removed from the front, so the backlog is delivered
        // oldest first.
        uiReady = true
        while (pendingEvents.size > 0) {
            val event = pendingEvents.removeAt(0)
            fireEventToGui(event)
        }
        ThreadingUtil.runOnHandler(handler) {
            // With the backlog sent, the page's requestUiSizes function is called through the
            // handler.
            webView?.evaluateJavascript("requestUiSizes();", null)
        }
    }
}
