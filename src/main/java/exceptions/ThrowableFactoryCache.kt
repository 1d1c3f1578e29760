package exceptions

import app.serialization.TypeCacheEntry

// Variant 0 builds exception factories per class; any other variant creates a fresh entry per type.
internal class ThrowableFactoryCache : ClassValue<Any> {
    val variant: Int

    constructor(variant: Int) : super() {
        this.variant = variant
    }

    /**
     * ClassValue caches the result per class; variant 0 assumes every class looked up is a
     * Throwable subclass.
     */
    public override fun computeValue(type: Class<*>): Any {
        return when (this.variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ThrowableFactories.createFactory(type as Class<out Throwable>)
            }
            else -> TypeCacheEntry()
        }
    }

}
