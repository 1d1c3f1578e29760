package app.surrogate

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the sealed serializer that dispatches between the two source surrogate subclasses.
@OptIn(InternalSerializationApi::class)
object SourceSerializerProvider : () -> KSerializer<SourceSurrogate3> {

  /**
   * Each subclass must sit at the same index in both arrays. A subclass missing from them cannot
   * be encoded through the SourceSurrogate3 base type.
   */
  override fun invoke(): KSerializer<SourceSurrogate3> {
    // The serial name is the base class's Java name, so renaming or moving the class changes the
    // encoded form.
    return SealedClassSerializer(
      serialName = SourceSurrogate3::class.java.name,
      baseClass = SourceSurrogate3::class,
      subclasses = arrayOf(
        SourceSurrogate2::class,
        SourceSurrogate::class
      ),
      subclassSerializers = arrayOf(
        SourceSurrogate2.serializer(),
        SourceSurrogate.serializer(),
      )
    )
  }
}
