/*
 * Loads lists of definition modules into one DefinitionsEngine, timing each load and logging the
 * registry's definition count when the engine's logger is at INFO. Instances come only from
 * build(), and withModules returns the same loader so calls can be chained.
 */
package sdk.pendo.io.definitions

import sdk.pendo.io.log.Level
import sdk.pendo.io.module.DefinitionsModule
import sdk.pendo.io.platform.PlatformClock

class DefinitionsLoader private constructor() {

    val engine = DefinitionsEngine()

    /**
     * Passed as the strict flag on every load, and nothing in this class changes it from true.
     */
    private var strictMode = true

    fun startEngine() {
        engine.start()
    }

    private fun loadModules(modules: List<DefinitionsModule>) {
        engine.loadModules(modules, strictMode, false)
    }

    /**
     * Turns the vararg array into a list so both entry points share the same timing path.
     */
    fun addModules(vararg modules: DefinitionsModule) = withModules(modules.toList())

    fun withModules(modules: List<DefinitionsModule>) = this.apply {
        if(engine.logger().isAt(Level.INFO)) {
            // Loading time is measured in nanoseconds and reported in milliseconds
            val start = PlatformClock.nanoTime()
            loadModules(modules)
            // Dividing the nanosecond difference by 1E06 yields a Double in milliseconds; for
            // example, 2,500,000 ns gives 2.5 ms.
            val elapsed = (PlatformClock.nanoTime() - start) / 1E06
            val count = engine.registry().count()
            engine.logger().log(Level.INFO,"Started $count definitions in $elapsed ms")
        } else {
            loadModules(modules)
        }
    }

    companion object {
        fun build() = DefinitionsLoader()
    }


}
