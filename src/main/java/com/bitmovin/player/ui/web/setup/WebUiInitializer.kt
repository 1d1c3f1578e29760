package com.bitmovin.player.ui.web.setup

/**
 * Made by WebUiBridge before it creates its WebView. The bridge sets up the WebView itself
 * (transparent background, JavaScript and DOM storage on, the caller's configuration), so there is
 * nothing left to prepare here.
 */
internal class WebUiInitializer
