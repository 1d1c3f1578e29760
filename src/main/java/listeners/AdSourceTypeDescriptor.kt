/*
 * Supplies a no-argument function whose invoke passes AdSourceType's qualified name, its values,
 * three lowercase names and three null annotation entries to p1_2.k; INSTANCE holds one shared
 * instance.
 */
package listeners

import com.bitmovin.player.api.advertising.AdSourceType
import com.google.android.gms.internal.cast.p1_2
import kotlin.jvm.internal.Lambda

class AdSourceTypeDescriptor : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return p1_2.k("com.bitmovin.player.api.advertising.AdSourceType", AdSourceType.values(), arrayOf("ima", "unknown", "progressive"), arrayOf<Array<Annotation>?>(null, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = AdSourceTypeDescriptor()
    }
}
