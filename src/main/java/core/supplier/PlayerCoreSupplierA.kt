package core.supplier

import com.bitmovin.player.core.serializers.OfflineErrorCodeSerializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared OfflineErrorCode serializer (OfflineErrorCodeSerializer) on each call.
 */
public object PlayerCoreSupplierA : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = OfflineErrorCodeSerializer.INSTANCE
}
