/*
 * Encodes PlayerEvent.CueExit by building a CueEventSurrogate from the event's cue and delegating
 * to the surrogate's serializer, so the output has exactly the surrogate's fields. Decoding is not
 * supported and always throws.
 */
package com.bitmovin.player.core.serializers

import app.surrogate.CueEventSurrogate
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes a CueExit event by writing its cue as a CueEventSurrogate, like CueEnterEventSerializer;
 * only encoding is supported.
 */
@OptIn(ExperimentalSerializationApi::class)
internal object CueExitEventSerializer : KSerializer<PlayerEvent.CueExit> {
    // Wraps the surrogate's descriptor under the name "PlayerEvent.CueExit" so the name differs
    // while the shape stays that of the surrogate.
    override val descriptor: SerialDescriptor =
        SerialDescriptor("PlayerEvent.CueExit", CueEventSurrogate.serializer().descriptor)

    // Writes the event's cue through its surrogate; every other part of the event is dropped.
    override fun serialize(encoder: Encoder, value: PlayerEvent.CueExit) {
        // Only the cue is read; its start, end, text, html and image are copied into the surrogate
        // as they are.
        val cue = value.cue
        // The VTT properties come from CueConverter, so cue styling reaches the output in the
        // surrogate's form.
        encoder.encodeSerializableValue(
            CueEventSurrogate.serializer(),
            CueEventSurrogate(cue.start, cue.end, cue.text, cue.html, cue.image, CueConverter.toVttProperties(cue)),
        )
    }

    /**
     * Always throws SerializationException, so a CueExit can be written but never read back
     * through this serializer.
     */
    override fun deserialize(decoder: Decoder): PlayerEvent.CueExit =
        throw SerializationException("Deserializing PlayerEvent.CueExit not implemented")
}
