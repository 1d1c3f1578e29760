/**
 * Stand-in for Koin's container (org.koin.core.Koin), which the guide SDK carries under the
 * renamed name sdk.pendo.io.definitions.DefinitionsEngine: hands on to a served Koin instance
 * (start = create the eager instances; logger(); registry().count() = the instance registry's size).
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package sdk.pendo.io.definitions

import org.koin.core.Koin
import org.koin.core.logger.Logger
import org.koin.core.module.Module
import org.koin.core.registry.InstanceRegistry

class DefinitionsEngine {
    val koin = Koin()

    fun start() {
        koin.createEagerInstances()
    }

    fun loadModules(modules: List<Module>, allowOverride: Boolean, createEagerInstances: Boolean) {
        koin.loadModules(modules, allowOverride, createEagerInstances)
    }

    fun logger(): Logger = koin.logger

    fun registry(): Registry = Registry(koin.instanceRegistry)

    class Registry(private val registry: InstanceRegistry) {
        fun count(): Int = registry.size()
    }
}
