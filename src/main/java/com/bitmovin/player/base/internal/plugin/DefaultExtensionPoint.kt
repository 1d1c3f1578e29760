/*
 * Implements ExtensionPoint with a list guarded by its own monitor, so registration and lookup may
 * run on different threads.
 */
package com.bitmovin.player.base.internal.plugin

import kotlin.reflect.KClass

/**
 * Keeps registered plugins in registration order; a lookup returns the first plugin that is an
 * instance of the requested class.
 */
class DefaultExtensionPoint : ExtensionPoint {
    private val plugins = mutableListOf<Plugin>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : Plugin> getPlugin(kClass: KClass<in T>): T? = synchronized(plugins) {
        // Duplicates are kept, so the earliest matching plugin is the one returned.
        plugins.firstOrNull { kClass.isInstance(it) } as T?
    }

    override fun registerPlugin(plugin: Plugin) {
        synchronized(plugins) { plugins.add(plugin) }
    }
}
