/*
 * Wraps the provider's suspending config fetch as a callable loader function.
 */
package app.config

internal class ConfigLoadCoroutine(
    private val provider: RemoteConfigProvider,
) : suspend () -> ConfigBundle? {
    override suspend fun invoke(): ConfigBundle? = provider.fetchSuspended()
}
