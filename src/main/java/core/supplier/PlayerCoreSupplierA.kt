package core.supplier

import com.bitmovin.player.core.serializers.u3_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared value held in u3_2.a on each call.
 */
public object PlayerCoreSupplierA : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = u3_2.a
}
