package coroutines

import fn.c
import kotlin.jvm.internal.e0_2
import mg.AppContextHolder

/**
 * Holds the state of one suspended call: the value it was resumed with and the step it reached.
 */
abstract class SuspendContinuation protected constructor() : c(null) {
    @JvmField
    var delegate: e0_2? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    // The Java step function of fn.c and Kotlin's invokeSuspend(Result) are one JVM method; this
    // override is that method.
    @Suppress("ACCIDENTAL_OVERRIDE")
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks this continuation as resumed, so the next entry into the
        // suspend function reads its saved state instead of starting over.
        label = label or Integer.MIN_VALUE
        return AppContextHolder.delay(0L, null, this)
    }
}
