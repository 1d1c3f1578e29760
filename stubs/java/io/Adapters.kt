package io

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A served kotlinx.serialization Decoder seen as the renamed io.c. */
class DecoderAdapter(val real: Decoder) : c, Decoder by real

/** A served kotlinx.serialization Encoder seen as the renamed io.d_2. */
class EncoderAdapter(val real: Encoder) : d_2, Encoder by real

/** A served kotlinx.serialization CompositeDecoder seen as the renamed io.a_2. */
class CompositeDecoderAdapter(val real: CompositeDecoder) : a_2, CompositeDecoder by real

/** A served kotlinx.serialization CompositeDecoder seen as the project's io.ValueReader. */
class CompositeValueReaderAdapter(val real: CompositeDecoder) : CompositeValueReader, CompositeDecoder by real
