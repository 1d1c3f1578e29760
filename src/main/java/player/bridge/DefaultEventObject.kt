/*
 * A stateless singleton. The class argument is never read, so every class passes, including ones
 * added later.
 */
package player.bridge

import kotlin.reflect.KClass

/**
 * The filter that an emitter's addDefaultFilter installs: it lets every event class through, so
 * once-subscribers are reached as without filters until a stricter filter is added.
 */
object DefaultEventObject : (KClass<*>) -> Boolean {
    override fun invoke(eventClass: KClass<*>): Boolean = true
}
