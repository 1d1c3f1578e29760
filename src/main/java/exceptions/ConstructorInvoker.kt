/*
 * Wraps one reflected exception constructor as a (Throwable) -> Throwable function that builds a
 * new exception from a source one, linking the source as cause either through the constructor
 * argument or through initCause.
 */
package exceptions

import java.lang.reflect.Constructor

// Variants: 0 = (message, cause), 1 = (message), 2 = (cause), anything else = no arguments.
internal class ConstructorInvoker : (Throwable) -> Throwable {
    val constructor: Constructor<*>
    val variant: Int

    constructor(constructor: Constructor<*>, variant: Int) : super() {
        this.constructor = constructor
        this.variant = variant
    }

    /**
     * Reflection failures from newInstance are not caught here and reach the caller.
     */
    public fun construct(source: Throwable): Throwable {
        return when (this.variant) {
            0 -> constructor.newInstance(source.message, source) as Throwable
            // initCause throws IllegalStateException if the constructor already set a cause.
            1 -> (constructor.newInstance(source.message) as Throwable).also { it.initCause(source) }
            2 -> constructor.newInstance(source) as Throwable
            else -> (constructor.newInstance() as Throwable).also { it.initCause(source) }
        }
    }

    public override fun invoke(source: Throwable): Throwable {
        return this.construct(source)
    }

}
