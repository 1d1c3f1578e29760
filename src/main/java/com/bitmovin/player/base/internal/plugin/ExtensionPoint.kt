package com.bitmovin.player.base.internal.plugin

import kotlin.reflect.KClass

/**
 * An object that [Plugin]s can be registered at and looked up from by class.
 */
interface ExtensionPoint {
    /** The registered plugin that is an instance of [kClass], null when none is. */
    fun <T : Plugin> getPlugin(kClass: KClass<in T>): T?

    fun registerPlugin(plugin: Plugin)
}
