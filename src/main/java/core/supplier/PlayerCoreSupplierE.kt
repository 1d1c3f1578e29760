package core.supplier

import com.bitmovin.player.core.serializers.g5_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared value held in g5_2.a on each call.
 */
public object PlayerCoreSupplierE : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = g5_2.a
}
