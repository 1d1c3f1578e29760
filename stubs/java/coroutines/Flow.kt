/** Stand-in for kotlinx.coroutines' MainCoroutineDispatcher under a readable renamed name: alias of wn.p1_2. */
package coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

open class Flow(main: MainCoroutineDispatcher = Dispatchers.Main) : wn.p1_2(main)
