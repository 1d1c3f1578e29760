package app.surrogate

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.InternalSerializationApi

@Serializable
data class MetadataSurrogate(
    @JvmField val entries: List<Metadata.Entry>,
    @JvmField val startTime: Double
) {
    /** Deserializing constructor of the hand-written MetadataSurrogateSerializer: seen has a bit per element read. */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, entries: List<Metadata.Entry>?, startTime: Double) : this(
        entries.also { if (seen and 3 != 3) throwMissingFieldException(seen, 3, serializer().descriptor) }!!, startTime
    )

    companion object {
        /** Element serializers as the plugin builds them (null where the element needs none), for MetadataSurrogateSerializer. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<go.c<Any?>?> = arrayOf(go.SerializerAdapter(ListSerializer(PolymorphicSerializer(Metadata.Entry::class))) as go.c<Any?>, null)
    }
}
