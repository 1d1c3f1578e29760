package com.bitmovin.player.base.internal.plugin

/**
 * A component that can be registered at an [ExtensionPoint] and later looked up there by its class.
 */
interface Plugin
