package core.supplier

import com.bitmovin.player.core.serializers.j4_2
import kotlin.jvm.internal.Lambda

/**
 * Zero-arity supplier that returns the shared value held in j4_2.a on each call.
 */
public object PlayerCoreSupplierD : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = j4_2.a
}
