package ko

import kotlinx.serialization.json.JsonBuilder

/**
 * Stand-in for kotlinx.serialization.json's JsonBuilder under its renamed name: hands on to a
 * served builder (the served class is final, so it is carried, not extended). d sets the
 * serializers module; a, b and c switch on the three settings that the project's other Json
 * builders set together: encodeDefaults, ignoreUnknownKeys and classDiscriminator "jvmType".
 */
class g_2(val real: JsonBuilder) {
    fun d(module: mo.d_2) {
        real.serializersModule = module.real
    }

    fun a() {
        real.encodeDefaults = true
    }

    fun b() {
        real.ignoreUnknownKeys = true
    }

    fun c() {
        real.classDiscriminator = "jvmType"
    }
}
