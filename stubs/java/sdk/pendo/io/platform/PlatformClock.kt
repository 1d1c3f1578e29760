/** Stand-in for Koin's platform clock, which the guide SDK carries under the renamed name sdk.pendo.io.platform.PlatformClock: the JVM's nanosecond clock. */
package sdk.pendo.io.platform

object PlatformClock {
    @JvmStatic
    fun nanoTime(): Long = System.nanoTime()
}
