/** Stand-in for kotlinx.coroutines' Dispatchers under its renamed name: b is Dispatchers.IO. */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object k0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
