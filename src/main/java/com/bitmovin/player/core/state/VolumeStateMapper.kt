/*
 * Ignores the old value and returns the store's safeForwardLevel, read on every invoke.
 */
package com.bitmovin.player.core.state

internal class VolumeStateMapper(private val source: PlaybackControlStore) : (Any?) -> Any? {

    override fun invoke(old: Any?): Any? = source.safeForwardLevel
}
