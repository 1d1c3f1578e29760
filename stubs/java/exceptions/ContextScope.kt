/**
 * Stand-in for kotlinx.coroutines' ContextScope (the scope that CoroutineScope(context) makes) under
 * its renamed name: a scope over the given context that is every renamed CoroutineScope.
 */
package exceptions

import kotlin.coroutines.CoroutineContext

class ContextScope(override val coroutineContext: CoroutineContext) : coroutines.TaskScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
