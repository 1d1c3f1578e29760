/** Stand-in for kotlinx.coroutines' Job under its renamed name: a kotlinx.coroutines.Job. */
@file:OptIn(InternalForInheritanceCoroutinesApi::class)

package coroutines

import kotlinx.coroutines.InternalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

interface m1_2 : Job {
    /** cancel(cause) under its renamed name. */
    fun a(cause: CancellationException?) = cancel(cause)
}
