/*
 * Adds descriptor elements to a class descriptor builder, choosing the job by kind; only kind 5 is
 * handled, and every other kind throws.
 */
package callbacks

import app.surrogate.ScheduleSurrogate
import com.bitmovin.player.core.serializers.AdItemSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * A descriptor builder closure over one value; kind selects what it adds. Kind 5: one element per
 * item of a [ScheduleSurrogate]'s schedule, named by its index ("0", "1", ...), each with the
 * AdItem descriptor and not optional (the same job as kind 5 of [ClosureAdapter]).
 */
class DescriptorElementsBuilder(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            5 -> {
                val self = target as ScheduleSurrogate
                // Example: a schedule of three items adds elements named 0, 1 and 2, each with the
                // AdItem descriptor, no annotations and required.
                for (index in self.schedule.indices) {
                    builder.element(index.toString(), AdItemSerializer.descriptor, emptyList(), false)
                }
            }
            else -> throw IllegalStateException("unknown builder kind $kind")
        }
    }
}
