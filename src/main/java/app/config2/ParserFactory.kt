/*
 * Collects unrelated adapter methods behind one class that implements many interfaces, plus a
 * companion object of static JSON parsers. The instance methods do small, separate jobs: parsing a
 * Tink HMAC key, stubbing extractor callbacks, looking up a binder interface, registering encoders
 * and logging request signals. The companion parsers read Urban Airship `JsonMap` and `JsonList`
 * values into model objects, and tag selectors recurse through `parseSelector` and
 * `parseSelectors`. The lazily created `instance` is the only shared mutable state; every other
 * method works only on its arguments.
 */
package app.config2

import android.graphics.Bitmap
import android.net.Uri
import android.os.IBinder

import com.bitmovin.media3.extractor.ExtractorOutput
import com.bitmovin.media3.extractor.SeekMap
import com.bitmovin.media3.extractor.TrackOutput
import com.google.android.gms.internal.ads.au
import com.google.android.gms.internal.ads.cv
import com.google.android.gms.internal.ads.kr
import com.google.android.gms.internal.ads.l70
import com.google.android.gms.internal.ads.ly
import com.google.android.gms.internal.ads.mr
import com.google.android.gms.internal.ads.ns0
import com.google.android.gms.internal.ads.rh1
import com.google.android.gms.internal.ads.ro_2
import com.google.android.gms.internal.ads.vf1
import com.google.android.gms.internal.ads.w30
import com.google.android.gms.internal.ads.yg1
import com.google.android.gms.internal.ads.zf1
import com.google.android.gms.internal.cast.m6_2
import com.google.android.gms.internal.pal.a1_2
import com.google.android.gms.internal.pal.dk_2
import com.google.android.gms.internal.pal.e3_2
import com.google.android.gms.internal.pal.i1_2
import com.google.android.gms.internal.pal.id_2
import com.google.android.gms.internal.pal.lg_2
import com.google.android.gms.internal.pal.mj_2
import com.google.android.gms.internal.pal.r6_2
import com.google.android.gms.internal.pal.z0_2
import com.google.android.gms.internal.pal.zzaqa
import com.urbanairship.UALog
import com.urbanairship.json.JsonException

import java.security.GeneralSecurityException

import mg.k1_2

import mk.x0_2

import org.json.JSONException
import org.json.JSONObject

import app.config.c0
import app.config.d0_2

import app.config2.a0_2

import zl.JsonList
import zl.JsonMap
import zl.h_2

class ParserFactory : cv, com.google.android.gms.internal.pal.m_2, ns0, ExtractorOutput,
    zf1, mm.p_2, au, f6.c, dk_2, l70, a0_2, mj_2 {
    /**
     * Casts the argument to `pal.z_2` and wraps it in a new `pal.x_2`, so any other `k1_2` subtype
     * fails with `ClassCastException`.
     */
    @Throws(GeneralSecurityException::class)
    override fun x(format: k1_2): Any {
        val key = format as com.google.android.gms.internal.pal.z_2
        return com.google.android.gms.internal.pal.x_2(key)
    }

    /**
     * Accepts only the Tink HmacKey type URL, decodes the payload and copies its fields into a
     * parameters builder and then a key builder. The URL check sits outside the try, so a wrong
     * URL escapes as `IllegalArgumentException` rather than `GeneralSecurityException`.
     */
    @Throws(GeneralSecurityException::class)
    override fun c(serialization: com.google.android.gms.internal.pal.i_2): k1_2 {
        val serialized = serialization as com.google.android.gms.internal.pal.f_2
        if (serialized.a != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        try {
            val hmacKey = e3_2.w(serialized.c, r6_2.c)
            // Any version other than 0 is rejected; for example, a version 1 key throws here
            // before any builder is created.
            if (hmacKey.s() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val parametersBuilder = id_2(0)
            parametersBuilder.e(hmacKey.y().g())
            parametersBuilder.i(hmacKey.x().s())
            // If either table lookup on this line or the next throws `IllegalArgumentException`,
            // the catch below converts it to `GeneralSecurityException`.
            parametersBuilder.A = i1_2.b.d(hmacKey.x().t()) as z0_2
            parametersBuilder.f0 = i1_2.a.d(serialized.e) as a1_2
            // The parameters must be built first because the key builder takes them as `c_3`.
            val parameters = parametersBuilder.n()
            val keyBuilder = com.google.android.gms.internal.pal.o(2, 0)
            keyBuilder.c_3 = parameters
            keyBuilder.d = i.i_2.H(hmacKey.y().D())
            keyBuilder.b = serialized.f
            return keyBuilder.i()
        } catch (ex: zzaqa) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (ex: IllegalArgumentException) {
            throw GeneralSecurityException("Parsing HmacKey failed")
        }
    }

    /**
     * These `ExtractorOutput` callbacks and `f()` always throw `UnsupportedOperationException`.
     * This object satisfies those interfaces but cannot receive tracks, seek maps or end signals.
     */
    override fun r(trackId: Int, trackType: Int): TrackOutput {
        throw UnsupportedOperationException()
    }

    override fun u(map: SeekMap?) {
        throw UnsupportedOperationException()
    }

    /**
     * Ignores the URI and headers and returns a new two-element array on every call, with `rh1`
     * first and `yg1` second.
     */
    override fun a(uri: Uri?, responseHeaders: Map<String?, List<String?>?>?): Array<vf1?> {
        return arrayOf(rh1(), yg1())
    }

    override fun f() {
        throw UnsupportedOperationException()
    }

    override fun release(frameAndResult: Any?) {
        // Only checks the type; the bitmap itself is not recycled here.
        val bitmap = frameAndResult as Bitmap?
    }

    /**
     * The argument must be a `zg.g_2`, or the cast throws. It registers seven class-to-encoder
     * pairs: `wa.n_2` maps to `wa.e_2.a_5`, and each `za` class maps to the `a` member of a
     * matching `wa` object.
     */
    fun b(config: xg.a_2) {
        val encoder = wa.e_2.a_5
        val builder = config as zg.g_2
        builder.a(wa.n_2::class.java, encoder)
        builder.a(za.a_2::class.java, wa.a_2.a)
        builder.a(za.h_2::class.java, wa.g_2.a)
        builder.a(za.f_2::class.java, wa.d_2.a)
        builder.a(za.d_2::class.java, wa.c.a)
        builder.a(za.b_2::class.java, wa.b_2.a)
        builder.a(za.g_2::class.java, wa.f_2.a)
    }

    /**
     * Both casts must hold, so a null, a non-`ro_2` argument or an `f.s` of another type throws
     * instead of returning.
     */
    override fun n(ly: ly?): Any = ((ly as ro_2).f.s as com.google.android.gms.internal.measurement.i1_2).b()

    /**
     * A null binder yields null. A local interface of type `mr` is returned directly, and any
     * other binder is wrapped in a new `kr`.
     */
    override fun h(iBinder: IBinder?): Any? {
        val b = iBinder ?: return null
        val localInterface = b.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator")
        return if (localInterface is mr) localInterface else kr(b)
    }

    /**
     * Every call builds a fresh result through the same fixed sequence: `b()`, then `g(16)`, then
     * `k()`, then `f0` is set to `lg_2.b`, and finally `q()`.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza_5(): Any {
        val index = 16
        val id = id_2(null as m6_2?)
        id.b()
        id.g(index)
        id.k()
        id.f0 = lg_2.b
        return id.q()
    }

    /**
     * Anything that is not a `w30` fails the cast before `x()` is called.
     */
    override fun zza(appEvent: Any?) {
        val w30 = appEvent as w30
        w30.x()
    }

    @Throws(JSONException::class)
    override fun zza_3(signalsAndFingerprint: Any): Any {
        val jSONObject = signalsAndFingerprint as JSONObject
        mb.d0_2.a("Ad request signals:")
        val string = jSONObject.toString(2);
        mb.d0_2.a(string)
        return jSONObject
    }

    /**
     * Holds nineteen distinct instances. The class declares no instance fields, so they differ
     * only by identity.
     */
    companion object {
        @JvmField val instanceS: ParserFactory = ParserFactory()
        @JvmField val instanceA: ParserFactory = ParserFactory()
        @JvmField val instanceF0: ParserFactory = ParserFactory()
        @JvmField val instanceT0: ParserFactory = ParserFactory()
        @JvmField val instanceU0: ParserFactory = ParserFactory()
        @JvmField val instanceV0: ParserFactory = ParserFactory()
        @JvmField val instanceW0: ParserFactory = ParserFactory()
        @JvmField val instanceX0: ParserFactory = ParserFactory()
        @JvmField val instanceY0: ParserFactory = ParserFactory()
        @JvmField val instanceZ0: ParserFactory = ParserFactory()
        @JvmField val instanceA0: ParserFactory = ParserFactory()
        @JvmField val instanceB0: ParserFactory = ParserFactory()
        @JvmField val instanceC0: ParserFactory = ParserFactory()
        @JvmField val instanceD0: ParserFactory = ParserFactory()
        @JvmField val instanceE0: ParserFactory = ParserFactory()
        @JvmField val instanceF0Upper: ParserFactory = ParserFactory()
        @JvmField val instanceG0: ParserFactory = ParserFactory()
        @JvmField val instanceH0: ParserFactory = ParserFactory()
        @JvmField val instanceI0: ParserFactory = ParserFactory()


        /**
         * Filled lazily by `getInstance`. Because the field is a public `var`, resetting it to
         * null makes the next `getInstance` call create a new object.
         */
        @JvmField var instance: ParserFactory? = null

        @JvmStatic
        @Throws(JsonException::class)
        fun parseNameAndDescription(map: JsonMap): hm.b_2 {
            val res = hm.b_2(
                map.g("name")?.u(),
                map.g("description")?.u()
            )
            return res
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseOptionalNameAndDescription(optional: h_2?): hm.b_2 {
            if (optional == null) {
                return hm.b_2.c_3
            }
            val map = optional.o()
            if (map == null) {
                return hm.b_2.c_3
            }
            return parseNameAndDescription(map)
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseViewByType(main: JsonMap): k1_2 {
            // "type" is required, and its `u()` result must be a `String`, or the cast throws
            // `ClassCastException`.
            val typeField = main.g("type") ?: throw JsonException("Missing required field: 'type'")
            val type = x0_2.a(typeField.u() as String)

            // Branches follow the declaration order of the view type enum.
            return when (type.ordinal) {
                // For example, ordinal 0 builds `kk.g_2` and ordinal 22 builds `kk.g0_2`.
                // Reordering the enum silently remaps views, so this table must change with it.
                0 -> kk.g_2(main)
                1 -> kk.t_2(main)
                2 -> kk.f0_2(main)
                3 -> kk.j_2(main)
                4 -> kk.o0_2(main)
                5 -> kk.v_2(main)
                6 -> kk.r_2(main)
                7 -> kk.q_2(main)
                8 -> kk.n_2(main)
                9 -> kk.x_2(main)
                10 -> kk.a0_2(main)
                11 -> kk.z_2(main)
                12 -> kk.h0_2(main)
                13 -> kk.k_2(main)
                14 -> kk.w_2(main)
                15 -> kk.e_2(main)
                16 -> kk.f_2(main)
                17 -> kk.j0_2(main)
                18 -> kk.c0(main)
                19 -> kk.d0_2(main)
                20 -> kk.i0_2(main)
                21 -> kk.e0_2(main)
                22 -> kk.g0_2(main)
                // Ordinal 23 is rejected with a `JsonException` naming the type, while an ordinal
                // above 23 throws `NoWhenBranchMatchedException`.
                23 -> throw JsonException("Unknown view type! '${type}'")
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Parses an experiment result.
         *
         * @param json The JSON value.
         * @return The parsed result, or null if the JSON is invalid.
         */
        @JvmStatic
        fun parseExperimentResult(json: JsonMap): il.g_2? {
            // "channelId", "contactId" and "isMatching" are required, and "matchedExperimentId"
            // may be absent. Only `JsonException` is caught, logged and turned into null; a
            // `ClassCastException` from the `String` casts propagates.
            return try {
                val metadata = json.n("allEvaluatedExperimentsMetadata").s().f().map { it.t() }
                val channelId = (json.g("channelId")
                    ?: throw JsonException("Missing required field: 'channelId'")).u() as String
                val contactId = (json.g("contactId")
                    ?: throw JsonException("Missing required field: 'contactId'")).u() as String
                val matchedExperimentId = json.g("matchedExperimentId")?.u()
                val isMatching = (json.g("isMatching")
                    ?: throw JsonException("Missing required field: 'isMatching'")).e(false)
                il.g_2(
                    channelId,
                    contactId,
                    matchedExperimentId,
                    isMatching,
                    metadata
                )
            } catch (ex: JsonException) {
                UALog.e(ex) { "Failed to parse experiment result JSON" }
                null
            }
        }

        @JvmStatic
        fun getInstance(): ParserFactory {
            // Checks and creates under the companion's lock, so concurrent first callers share one
            // object.
            synchronized(this) {
                if (instance == null) {
                    instance = ParserFactory()
                }
                return instance as ParserFactory
            }
        }

        /**
         * Returns the entry whose value equals [value], or null if there is none.
         */
        @JvmStatic
        fun parseValue(value: String): il.k_2? {
            // Compares exactly and case-sensitively, scanning in declaration order; if two entries
            // share an `f`, the first one wins.
            return il.k_2.values().find { it.f == value }
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseEnableBehavior(value: String): mk.k_2 {
            return mk.k_2.values()
                .find { it.f == value.lowercase() }
                ?: throw JsonException("Unknown EnableBehaviorType value: $value")
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseRuleConfig(json: JsonMap): mk.a0_2 {
            val actions = json.g("actions")?.t()?.h()
            val behaviors = json.g("behaviors")?.s()?.let { listValue ->
                mk.c.s.e(listValue)
            }
            return mk.a0_2(behaviors, actions)
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseStaleValuePolicy(json: JsonMap): jl.d_2 {
            return jl.d_2(
                json.g("disallow_stale_value")?.e(false),
                json.g("ttl")?.let {
                    zm.r_2(it.m(0L))
                }
            )
        }

        /**
         * Parses tag selectors.
         *
         * @param value The selector JSON value.
         * @return The selector instance.
         */
        @JvmStatic
        @Throws(JsonException::class)
        fun parseSelector(value: h_2): d0_2 {
            val json = value.t()

            if (json.b("tag")) {
                val tag = json.m("tag").p()
                    ?: throw JsonException("Tag selector expected a tag: ${json.m("tag")}")

                return d0_2(c0.TAG, tag)
            }

            if (json.b("or")) {
                val array = json.m("or").l()
                    ?: throw JsonException("OR selector expected array of tag selectors: ${json.m("or")}")

                return d0_2(
                    c0.OR,
                    subSelectors = parseSelectors(
                        array
                    )
                )
            }

            if (json.b("and")) {
                val array = json.m("and").l()
                    ?: throw JsonException("AND selector expected array of tag selectors: ${json.m("and")}")

                return d0_2(
                    c0.AND,
                    subSelectors = parseSelectors(
                        array
                    )
                )
            }

            // "not" wraps exactly one nested selector, parsed recursively from the raw value.
            if (json.b("not")) {
                return d0_2(
                    c0.NOT,
                    subSelectors = listOf(
                        parseSelector(
                            json.m("not")
                        )
                    )
                )
            }

            // Reached when the object has none of the four keys, including an empty object.
            throw JsonException("Json value did not contain a valid selector: $value")
        }

        @JvmStatic
        @Throws(JsonException::class)
        fun parseSelectors(json: JsonList): ArrayList<d0_2> {
            val selectors: MutableList<d0_2> = ArrayList()
            for (value in json) {
                selectors.add(
                    parseSelector(
                        value
                    )
                )
            }

            if (selectors.isEmpty()) {
                throw JsonException("Expected 1 or more selectors")
            }

            return ArrayList(selectors)
        }
    }
}
