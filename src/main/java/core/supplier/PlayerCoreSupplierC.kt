package core.supplier

import com.bitmovin.player.core.serializers.PlayerErrorCodeSerializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared PlayerErrorCode serializer (PlayerErrorCodeSerializer) on each call.
 */
public object PlayerCoreSupplierC : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = PlayerErrorCodeSerializer.INSTANCE
}
