/*
 * Builds a two-entry tag list from this class's simple name and the given class's simple name.
 */
package com.bitmovin.player.base.logging

import kotlin.reflect.KClass

class LogTags<T>(clazz: KClass<*>) {

    val tags = listOf(LogTags::class.simpleName, clazz.simpleName)
}
