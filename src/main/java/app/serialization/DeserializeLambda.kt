/*
 * invoke runs ci.c.D on json, cast to lo.a_2, with serializer; mode 0 adds a gate first.
 */
package app.serialization

class DeserializeLambda(private val json: jo.z0_2, private val serializer: go.b_2, private val extra: Any?, private val mode: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // Mode 0 returns null unless serializer.descriptor.b() or json.B() holds.
                if (!(serializer.descriptor.b() || json.B())) {
                    return null
                }
                return ci.c.D(json as lo.a_2, serializer)
            }
            else -> {
                return ci.c.D(json as lo.a_2, serializer)
            }
        }
    }
}
