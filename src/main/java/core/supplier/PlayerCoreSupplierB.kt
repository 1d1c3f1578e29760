package core.supplier

import com.bitmovin.player.core.serializers.OfflineWarningCodeSerializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared OfflineWarningCode serializer (OfflineWarningCodeSerializer) on each call.
 */
public object PlayerCoreSupplierB : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = OfflineWarningCodeSerializer.INSTANCE
}
