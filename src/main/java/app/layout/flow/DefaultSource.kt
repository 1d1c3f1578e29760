/*
 * Reads the device's wall clock, which moves when the system time is changed.
 */
package app.layout.flow

/** The default clock: the system's wall-clock time. */
object DefaultSource {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
