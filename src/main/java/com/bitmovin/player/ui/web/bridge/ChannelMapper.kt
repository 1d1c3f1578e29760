/*
 * Declares three callbacks with no return values, so the page receives nothing back. Sizes arrive
 * as Double width and height.
 */
package com.bitmovin.player.ui.web.bridge

/**
 * The calls the web UI's page makes on its host: it reports an unsupported UI version, its size and
 * that it is ready for events. WebUiBridge handles them; JsBridgeInterface passes the page's calls
 * on to it.
 */
internal interface ChannelMapper {
    fun onUnsupportedUiVersionDetected()

    fun setUiSizes(width: Double, height: Double)

    fun uiReady()
}
