/*
 * Supplies the polymorphic serializer for SourceSurrogate3 through a no-argument function object,
 * so it can be passed wherever a serializer factory is expected.
 */
package app.surrogate

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass
import com.bitmovin.player.core.serializers.OfflineSourceConfigSurrogateSerializer
import com.bitmovin.player.core.serializers.SourceConfigSurrogateSerializer
import surrogate.OfflineSourceConfigSurrogate
import surrogate.SourceConfigSurrogate

// Builds the sealed serializer that dispatches between the two source surrogate subclasses (the
// offline and the plain source config surrogates).
@OptIn(InternalSerializationApi::class)
object SourceSerializerProvider : () -> KSerializer<SourceSurrogate3> {

  /**
   * Each call builds a new serializer; the casts only widen each subclass serializer to the common
   * base type so both fit in one array.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<SourceSurrogate3> {
    // The subclass and serializer arrays are matched by position, so their order and length must
    // agree; the base serial name is the JVM class name of SourceSurrogate3.
    return SealedClassSerializer(
      serialName = SourceSurrogate3::class.java.name,
      baseClass = SourceSurrogate3::class,
      subclasses = arrayOf<KClass<out SourceSurrogate3>>(
        OfflineSourceConfigSurrogate::class,
        SourceConfigSurrogate::class
      ),
      subclassSerializers = arrayOf(
        OfflineSourceConfigSurrogateSerializer.instance as KSerializer<out SourceSurrogate3>,
        SourceConfigSurrogateSerializer.INSTANCE as KSerializer<out SourceSurrogate3>,
      )
    )
  }
}
