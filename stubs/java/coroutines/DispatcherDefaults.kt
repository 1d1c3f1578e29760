/** Stand-in for kotlinx.coroutines' Dispatchers.IO and Dispatchers.Default under a readable renamed name. */
package coroutines

import scheduler.DefaultScheduler
import scheduler.IoScheduler

object DispatcherDefaults {
    @JvmField
    val ioDispatcher: IoScheduler = IoScheduler()

    @JvmField
    val defaultDispatcher: DefaultScheduler = DefaultScheduler()
}
