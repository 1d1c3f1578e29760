package core.supplier

import com.bitmovin.player.core.serializers.m5_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared value held in m5_2.a on each call.
 */
public object PlayerCoreSupplierF : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = m5_2.a
}
