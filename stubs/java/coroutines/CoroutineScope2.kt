/** Stand-in for Kotlin's CoroutineContext under a renamed name: a kotlin.coroutines.CoroutineContext. */
package coroutines

import kotlin.coroutines.CoroutineContext

interface CoroutineScope2 : CoroutineContext
