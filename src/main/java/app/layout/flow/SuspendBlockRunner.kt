/*
 * Holds a suspending block and invokes it on each run() call.
 */
package app.layout.flow

class SuspendBlockRunner(private val block: suspend () -> Any?) {
    suspend fun run(): Any? = block()
}
