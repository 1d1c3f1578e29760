/** Stand-in for kotlinx.coroutines' AbstractSharedFlowKt under its renamed name: b = EMPTY_RESUMES. */
package c9

object a_2 {
    /** The empty array of continuations that a freed slot returns when nothing is to be resumed. */
    @JvmField
    val b: Array<dn.d_2<*>?> = arrayOfNulls(0)
}
