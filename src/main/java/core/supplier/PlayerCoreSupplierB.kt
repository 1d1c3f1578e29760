package core.supplier

import com.bitmovin.player.core.serializers.x3_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared value held in x3_2.a on each call.
 */
public object PlayerCoreSupplierB : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = x3_2.a
}
