/*
 * Builds a frame holding the video surface, with a poster ImageView above it, and binds it to one
 * player at a time. The player setter moves five event listeners from the old player to the new
 * one, gives the new player the flat surface's holder and rebinds the web UI. Source loads and
 * playlist transitions both go through applySource. It records whether the poster persists, starts
 * the poster load on a main-thread coroutine scope, and swaps in the VR surface when the source
 * asks for it. Time changes hide the poster, and the companion's static functions apply each event
 * to a given view.
 */
package com.bitmovin.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import app.surface.PlayerAdStartedHandler
import app.surface.PlayerPlaylistTransitionHandler
import app.surface.PlayerSourceLoadHandler
import app.surface.PlayerSurfaceListener
import app.surface.PlayerTimeChangedHandler
import app.surface.PlayerVideoSizeChangedHandler
import app.surface.PosterImageLoader
import com.bitmovin.media3.ui.AspectRatioFrameLayout
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.MainThreadEventEmitter
import com.bitmovin.player.core.vr.VrGLSurfaceView
import com.bitmovin.player.ui.web.bridge.JsBridgeInterface
import com.bitmovin.player.ui.web.bridge.WebUiBridge
import coroutines.b0_2
import coroutines.m1_2
import coroutines.u1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.reflect.KClass

/**
 * The player's view: the video surface in a frame that keeps the video's aspect ratio, and the
 * source's poster above it. A flat source plays on a SurfaceView; a source whose VrConfig names a
 * VR content type plays through a VrGLSurfaceView, whose renderer becomes the player's VR renderer.
 * The poster of a loaded source is shown until the first time change or ad start, unless the
 * source keeps it (isPosterPersistent). Events reach the view through the bound references of
 * app.surface. With a player whose StyleConfig.ux is true, the web UI lies over both.
 */
class PlayerView @JvmOverloads constructor(context: Context, player: Player? = null) : FrameLayout(context), UserInterfaceApi {

    /** The main thread's handler; time changes are handled on it. */
    @JvmField
    val f0: Handler = Handler(Looper.getMainLooper())

    /** The loaded source keeps its poster during playback. */
    @JvmField
    var z0: Boolean = false

    /** The running poster load, cancelled when playback or an ad starts first. */
    @JvmField
    var G0: m1_2? = null

    /** The poster image view. */
    @JvmField
    var v0: ImageView? = null

    /** The frame that holds the video surface at the video's aspect ratio. */
    @JvmField
    val contentFrame: AspectRatioFrameLayout = AspectRatioFrameLayout(context)

    /** The flat video surface. */
    @JvmField
    val surfaceView: SurfaceView = SurfaceView(context)

    /** The VR surface, made for the first VR source. */
    @JvmField
    var vrSurfaceView: VrGLSurfaceView? = null

    /**
     * Old listeners are removed before the field changes, so setting the same player again leaves
     * each listener registered once. Setting null only removes them, and still rebinds the web UI,
     * which then gets no player.
     */
    var player: Player? = null
        set(value) {
            field?.let { old -> listeners.forEach { (type, action) -> old.removeListener(type, action) } }
            field = value
            value?.let { new ->
                listeners.forEach { (type, action) -> new.addOnListener(type, action) }
                new.setSurfaceHolder(surfaceView.holder)
            }
            bindWebUi(value)
        }

    /**
     * SupervisorJob keeps one failed poster load from cancelling the scope; the handler's
     * dispatcher runs launched code on the main thread, where the poster view is updated.
     */
    private val scope = CoroutineScope(SupervisorJob() + f0.asCoroutineDispatcher())

    /**
     * Built once and kept, so removeListener receives the very objects that addOnListener was
     * given; the casts only widen the types to what both calls take.
     */
    @Suppress("UNCHECKED_CAST")
    private val listeners: List<Pair<KClass<Event>, (Event) -> Unit>> = listOf(
        SourceEvent.Load::class to PlayerSourceLoadHandler(this),
        PlayerEvent.TimeChanged::class to PlayerTimeChangedHandler(this),
        PlayerEvent.AdStarted::class to PlayerAdStartedHandler(this),
        PlayerEvent.PlaylistTransition::class to PlayerPlaylistTransitionHandler(this),
        PlayerEvent.VideoSizeChanged::class to PlayerVideoSizeChangedHandler(this),
    ).map { (type, action) -> (type as KClass<Event>) to (action as (Event) -> Unit) }

    /** The web UI, made for the first player whose StyleConfig.ux is true, and its WebView and page. */
    private var webUi: WebUiBridge? = null
    private var webUiView: WebView? = null
    /**
     * Stays empty until a web UI is built, and is loaded only for a non-null player.
     */
    private var webUiPage = ""

    /** The view's own events (fullscreen), which the web UI passes on to its page. */
    private val uiEventEmitter = MainThreadEventEmitter(f0)

    override var isFullscreen: Boolean = false
        private set
    override val isPictureInPicture: Boolean get() = false
    override val isPictureInPictureAvailable: Boolean get() = false

    /**
     * Must stay below the property declarations: initializers run in source order, and the player
     * setter reads listeners and the web UI fields, which would still be null here if declared
     * later.
     */
    init {
        // The content frame is added first and the poster second, so the poster draws above the
        // video; a web UI view added later draws above both.
        contentFrame.addView(surfaceView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(contentFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val poster = ImageView(context)
        poster.scaleType = ImageView.ScaleType.FIT_CENTER
        poster.visibility = View.INVISIBLE
        addView(poster, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        v0 = poster
        this.player = player
    }

    /** Shows the poster of [config] (or none) and sets the surface its VR config asks for. */
    private fun applySource(config: SourceConfig) {
        z0 = config.isPosterPersistent
        G0?.a(null)
        G0 = null
        val poster = v0!!
        val posterSource = config.posterSource
        // With no poster, the previous source's bitmap is dropped so that it is not left in the
        // view.
        if (posterSource == null) {
            poster.setImageBitmap(null)
            poster.visibility = View.INVISIBLE
        } else if (posterSource.startsWith("http://") || posterSource.startsWith("https://")) {
            G0 = u1_2.of(scope.launch {
                // Download and decoding run on the IO dispatcher. Any failure, or data
                // BitmapFactory cannot decode, gives null, and use closes the stream either way.
                val bitmap: Bitmap? = withContext(Dispatchers.IO) {
                    runCatching { URL(posterSource).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }
                // Back on the main thread after withContext: a null bitmap clears the image and
                // keeps the poster hidden.
                poster.setImageBitmap(bitmap)
                poster.visibility = if (bitmap == null) View.INVISIBLE else View.VISIBLE
            })
        } else {
            // Any other poster names an asset of the app.
            val loader = PosterImageLoader(poster, posterSource)
            // The launched coroutine's scope reaches the loader as an object that implements b0_2
            // and delegates CoroutineScope to that scope.
            G0 = u1_2.of(scope.launch { loader.invoke(object : b0_2, CoroutineScope by this {}) })
        }
        if (config.vrConfig.contentType != VrContentType.None) {
            showVrSurface()
        }
    }

    /** Puts a VR surface in place of the flat one; its renderer becomes the player's VR renderer. */
    private fun showVrSurface() {
        // VrGLSurfaceView is built with the player, so without one no VR view is made.
        val player = player ?: return
        // The VR view is made once, for the first VR source, and then reused; the flat surface is
        // removed from the frame only at that first creation.
        val vrView = vrSurfaceView ?: VrGLSurfaceView(context, player).also { vrView ->
            vrView.setSurfaceListener { surface -> PlayerSurfaceListener(this, 0).onSurfaceAvailable(surface) }
            contentFrame.removeView(surfaceView)
            contentFrame.addView(vrView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            vrSurfaceView = vrView
        }
        // Runs for every VR source, so the player's renderer is set again even when the view is
        // reused.
        player.vrApi.setVrRenderer(vrView.vrController)
    }

    /**
     * The web UI follows the view's player: its listeners move to the player, and the page's
     * "Android" object calls it; the page is (re)loaded so that it sees that object.
     */
    private fun bindWebUi(player: Player?) {
        val style = player?.config?.styleConfig
        // Built only once, for the first player whose style has ux true; later players reuse that
        // same bridge whatever their ux.
        if (webUi == null && style?.ux == true) {
            webUi = WebUiBridge(context, this, uiEventEmitter, ScopeProvider.create(), { removeView(it) }, { webView ->
                addView(webView)
                webUiView = webView
            }, f0)
            // Example: css a.css with a null supplementalCss gives one link tag, because
            // listOfNotNull drops the null.
            val css = listOfNotNull(style.css, style.supplementalCss).joinToString("") { "<link rel=\"stylesheet\" href=\"$it\">" }
            webUiPage = "<html><head>$css<script src=\"${style.js}\"></script></head><body></body></html>"
        }
        // Both return early until the bridge has passed its WebView to the add-view callback, so
        // nothing is bound before then.
        val bridge = webUi ?: return
        val webView = webUiView ?: return
        bridge.attachPlayer(player)
        // With a null player, the interface passed is null as well.
        bridge.setJsInterface(webView, player?.let { JsBridgeInterface(it, this, bridge, it, ScopeProvider.create()) }, JsBridgeInterface.INTERFACE_NAME)
        if (player != null) {
            // Reloaded on each non-null binding so the page sees the newly set interface; the
            // asset base lets the page resolve relative paths against the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", webUiPage, "text/html", "UTF-8", null)
        }
    }

    override fun enterFullscreen() = changeFullscreen(true)

    override fun exitFullscreen() = changeFullscreen(false)

    /** Fullscreen is a state that the page shows: a change is told to it; the host reads isFullscreen to lay out. */
    private fun changeFullscreen(fullscreen: Boolean) {
        // A call that does not change the state emits nothing.
        if (fullscreen != isFullscreen) {
            isFullscreen = fullscreen
            uiEventEmitter.dispatch(if (fullscreen) PlayerEvent.FullscreenEnter() else PlayerEvent.FullscreenExit())
        }
    }

    /** Picture-in-picture is not available in this view. */
    override fun enterPictureInPicture() {}

    override fun exitPictureInPicture() {}

    /** Hides the poster once playback time moves, unless the source keeps it. */
    fun onTimeChanged(event: PlayerEvent.TimeChanged) {
        // With a persistent poster, nothing happens here.
        if (!z0) {
            G0?.a(null)
            v0?.visibility = View.INVISIBLE
        }
    }

    companion object {
        /** The view's id (release-build constant read by its listeners). */
        const val I0: Int = 0

        /** onSourceLoad: the loaded source's poster and surface. */
        @JvmStatic
        fun L(view: PlayerView, event: SourceEvent.Load) = view.applySource(event.source.config)

        /** onVideoSizeChanged: the content frame takes the video's display aspect ratio. */
        @JvmStatic
        fun M(view: PlayerView, event: PlayerEvent.VideoSizeChanged) {
            view.contentFrame.setAspectRatio(event.aspectRatio)
        }

        /** onPlaylistTransition: the next source's poster and surface, as on a source load. */
        @JvmStatic
        fun f(view: PlayerView, event: PlayerEvent.PlaylistTransition) = view.applySource(event.to.config)

        /** A video surface became available: the player draws on it; without a player nothing happens. */
        @JvmStatic
        fun e(view: PlayerView, surface: Surface) {
            view.player?.setSurface(surface)
        }
    }
}
