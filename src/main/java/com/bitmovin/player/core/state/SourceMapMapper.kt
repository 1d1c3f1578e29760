/*
 * Returns a copy of the old map with periodId mapped to the new qualities, replacing any earlier
 * entry. For example, {p1: A} becomes {p1: B}. The old value must be a Map.
 */
package com.bitmovin.player.core.state

internal class SourceMapMapper(private val source: SourceCommand.UpdateAvailableVideoQualities) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(old: Any?): Any? =
        (old as Map<Any?, Any?>).plus(
            (source as SourceCommand.UpdateAvailableVideoQualities).periodId to source.qualities
        )
}
