package core.supplier

import com.bitmovin.player.core.serializers.SourceWarningCodeSerializer
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared SourceWarningCode serializer (SourceWarningCodeSerializer) on each call.
 */
public object PlayerCoreSupplierF : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = SourceWarningCodeSerializer.INSTANCE
}
