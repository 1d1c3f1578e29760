package core.supplier

import com.bitmovin.player.core.serializers.PlayerWarningCodeSerializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared PlayerWarningCode serializer (PlayerWarningCodeSerializer) on each call.
 */
public object PlayerCoreSupplierD : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = PlayerWarningCodeSerializer.INSTANCE
}
