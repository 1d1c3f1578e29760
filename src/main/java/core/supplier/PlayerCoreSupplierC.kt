package core.supplier

import com.bitmovin.player.core.serializers.g4_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared value held in g4_2.a on each call.
 */
public object PlayerCoreSupplierC : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = g4_2.a
}
