package core.supplier

import com.bitmovin.player.core.serializers.SourceErrorCodeSerializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared SourceErrorCode serializer (SourceErrorCodeSerializer) on each call.
 */
public object PlayerCoreSupplierE : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = SourceErrorCodeSerializer.INSTANCE
}
