/*
 * Packs many unrelated one-argument functions into one function type, choosing the body by the
 * integer kind fixed at construction; the companion exposes one shared instance per kind. Each
 * call first casts its argument to the type its branch expects, so a wrong type or a null argument
 * throws before any work is done. The branches decode stored event JSON, pass cast media or config
 * objects to helper calls, configure a kotlinx.serialization JSON builder, read values from a
 * Parcel, recover from DataStore corruption with empty preferences, and build models from a
 * DisplayValue. Any kind with no branch of its own reaches the final branch, which copies a
 * PlayerState2.
 */
package app.bitmovin.serialization

import android.graphics.PointF
import android.os.Parcel
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.PreferencesFactory
import cast.session.MediaStatus
import checks.StatusChecks
import com.bitmovin.analytics.OnAnalyticsReleasingEventListener
import com.bitmovin.analytics.data.AdEventData
import com.bitmovin.analytics.data.EventData
import com.bitmovin.analytics.data.persistence.EventDatabaseEntry
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import com.bitmovin.player.casting.data.caf.CafSourceOptions
import com.bitmovin.player.core.cast.p0_2
import com.bitmovin.player.core.serializers.c5_2
import com.bitmovin.player.core.serializers.d7_2
import com.bitmovin.player.core.serializers.e6_2
import com.bitmovin.player.core.serializers.h7_2
import com.bitmovin.player.core.serializers.r6_2
import com.bitmovin.player.core.serializers.v3_2
import com.bitmovin.player.core.serializers.w0_2
import com.bitmovin.player.core.serializers.w5_2
import com.bitmovin.player.offline.OfflineContent
import com.google.gson.JsonSyntaxException
import com.urbanairship.json.JsonException
import json.DisplayValue
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import app.flow.transform.NotificationSettingsModel
import app.flow.transform.OptionalMapModel
import app.flow.transform.OptionalMapWrapper
import parsing.ObjectParser
import sessions.ProcessInfo
import state.PlayerState2
import view.ViewState
import view.ViewStateDefaults

/**
 * Function object for a set of small one-argument lambdas; [kind] selects which one runs.
 */
class MultiTaskLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Dispatches on kind alone; no state is kept between calls, so one instance can be reused
     * freely. The result is whatever the chosen branch yields: a value, null, or Unit for branches
     * that only act on their argument.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast runs before b(), so a non-listener argument throws and b() is never
                // called; the branch then returns Unit.
                p1 as OnAnalyticsReleasingEventListener
                p1.b()
                Unit
            }
            // Ignores the argument and always returns the same one-character string.
            1 -> "?"
            2 -> run {
                // Unparseable entries yield null instead of failing.
                val entry = p1 as EventDatabaseEntry
                // A null payload returns null without constructing a parser.
                val json = entry.c_3
                if (json == null) {
                    null
                } else {
                    try {
                        // Only JsonSyntaxException is turned into null; any other exception from
                        // parse reaches the caller.
                        ObjectParser().parse(AdEventData::class.java, json)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
            }
            // Same steps as kind 2, but the stored JSON is parsed as EventData instead of
            // AdEventData.
            3 -> run {
                val entry = p1 as EventDatabaseEntry
                val json = entry.c_3
                if (json == null) {
                    null
                } else {
                    try {
                        ObjectParser().parse(EventData::class.java, json)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
            }
            4 -> {
                // Returns p0_2.a's result unchanged; kind 5 differs only in calling p0_2.c.
                p0_2.a(p1 as MediaStatus)
            }
            5 -> {
                p0_2.c(p1 as MediaStatus)
            }
            // Kinds 6, 7 and 8 ignore the argument and return a constant.
            6 -> null
            7 -> true
            8 -> true
            // These four kinds share the cast and pass the same 0 and 1 arguments; only the
            // boolean differs, true for 9 and 10 and false for 11 and 12.
            9, 10, 11, 12 -> {
                val current = p1 as com.bitmovin.player.core.n.c
                when (kind) {
                    9 -> com.bitmovin.player.core.n.c.a(current, 0, true, 1)
                    10 -> com.bitmovin.player.core.n.c.a(current, 0, true, 1)
                    11 -> com.bitmovin.player.core.n.c.a(current, 0, false, 1)
                    else -> com.bitmovin.player.core.n.c.a(current, 0, false, 1)
                }
            }
            13 -> {
                // Mutates the builder in place and returns Unit, so this is meant as the
                // configuration block of a Json { } builder.
                val current = p1 as JsonBuilder
                current.apply {
                    // Assigning the module replaces any module already set on the builder; only
                    // CafSourceOptions gets a contextual serializer here.
                    serializersModule = SerializersModule {
                        contextual(
                            CafSourceOptions::class,
                            w0_2.a,
                        )
                    }
                    // Properties that equal their default values are still written out.
                    encodeDefaults = true
                    // Polymorphic values carry their type under the key jvmType rather than the
                    // library's default key.
                    classDiscriminator = "jvmType"
                    // Keys in the input that match no property are skipped instead of causing a
                    // decode error.
                    ignoreUnknownKeys = true
                }
                Unit
            }
            14 -> {
                val current = p1 as JsonBuilder
                current.apply {
                    serializersModule = SerializersModule {
                        // Contextual entries are used only for properties or values marked
                        // @Contextual; the polymorphic block below handles SourceConfig when it is
                        // serialized polymorphically.
                        contextual(SourceConfig::class, c5_2.a)
                        contextual(
                            OfflineSourceConfig::class,
                            v3_2.a,
                        )
                        contextual(ThumbnailTrack::class, e6_2.a)
                        contextual(VrConfig::class, d7_2.a)
                        contextual(VrViewingWindowConfig::class, h7_2.a)
                        contextual(SubtitleTrack::class, w5_2.a)
                        // An OfflineSourceConfig held as a SourceConfig is encoded through v3_2.a,
                        // with its type name stored under jvmType.
                        polymorphic(SourceConfig::class) {
                            subclass(OfflineSourceConfig::class, v3_2.a)
                        }
                    }
                    encodeDefaults = true
                    classDiscriminator = "jvmType"
                    ignoreUnknownKeys = true
                }
                Unit
            }
            15 -> {
                val current = p1 as JsonBuilder
                current.apply {
                    // Like kind 14, but this module adds OfflineContent and leaves out
                    // SubtitleTrack.
                    serializersModule = SerializersModule {
                        contextual(OfflineContent::class, r6_2.a)
                        contextual(SourceConfig::class, c5_2.a)
                        contextual(
                            OfflineSourceConfig::class,
                            v3_2.a,
                        )
                        contextual(ThumbnailTrack::class, e6_2.a)
                        contextual(VrConfig::class, d7_2.a)
                        contextual(VrViewingWindowConfig::class, h7_2.a)
                        polymorphic(SourceConfig::class) {
                            subclass(OfflineSourceConfig::class, v3_2.a)
                        }
                    }
                    encodeDefaults = true
                    classDiscriminator = "jvmType"
                    ignoreUnknownKeys = true
                }
                Unit
            }
            16 -> {
                // Needs at least two capture groups, otherwise groupValues[2] throws; a group that
                // did not take part yields an empty string.
                val match = p1 as MatchResult
                // trim removes every leading and trailing double quote, so a second group of
                // "\"abc\"" gives abc and "\"\"x\"" gives x.
                Pair(
                    match.groupValues[1],
                    match.groupValues[2].trim('"'),
                )
            }
            17 -> Unit
            18 -> {
                // Throws if the parcel holds a null string or a name that is not a
                // TimelineReferencePoint constant.
                TimelineReferencePoint.valueOf((p1 as Parcel).readString()!!)
            }
            19 -> {
                val parcel = p1 as Parcel
                val result = mutableMapOf<String, String>()
                // The count is read first, then that many key and value pairs; a count of 0 or
                // below reads nothing and yields an empty map.
                repeat(parcel.readInt()) {
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    // A repeated key overwrites its earlier value; for example count 3 with
                    // a,1,b,2,a,3 gives {a=3, b=2}, keeping insertion order a then b.
                    result[key] = value
                }
                result
            }
            // Reads one double at the parcel's current position and advances it.
            20 -> (p1 as Parcel).readDouble()
            21 -> {
                // Identical to kind 18: the same read, the same valueOf and the same failure
                // cases.
                TimelineReferencePoint.valueOf((p1 as Parcel).readString()!!)
            }
            // Kinds 17 and 22 accept any argument and do nothing.
            22 -> Unit
            23 -> {
                val ex = p1 as CorruptionException
                // The exception is logged with the current process name and not rethrown.
                Log.w(
                    "FirebaseSessionsRepo",
                    "CorruptionException in sessions DataStore in ${ProcessInfo.processName()}.",
                    ex,
                )
                // Returning empty preferences gives the caller a fresh, empty state as the
                // recovery value in place of the corrupt data.
                PreferencesFactory.createEmpty()
            }
            24 -> {
                // Recovery for the settings DataStore.
                val ex = p1 as CorruptionException
                Log.w(
                    "SessionsSettings",
                    "CorruptionException in settings DataStore in ${ProcessInfo.processName()}.",
                    ex,
                )
                // Same recovery as kind 23; only the log tag and message differ.
                PreferencesFactory.createEmpty()
            }
            25 -> {
                val state = p1 as ViewState
                val origin: PointF = ViewStateDefaults.origin
                // True only when the status passes StatusChecks.isEnabled and the state is not
                // disabled; if the status check fails, disabled is not read.
                StatusChecks.isEnabled(state.status) && !state.disabled
            }
            26 -> {
                val box = p1 as DisplayValue
                // Wraps whatever optMap returns without inspecting it; kind 28 does the same with
                // OptionalMapModel.
                OptionalMapWrapper(box.optMap())
            }
            27 -> {
                // Every flag is required; a missing one throws.
                val box = p1 as DisplayValue
                // Arguments are evaluated in the order written, so if several flags are missing
                // the exception names the first in that order; requireMap is called once per flag.
                NotificationSettingsModel(
                    isUserNotificationsEnabled = (box.requireMap()["isUserNotificationsEnabled"]
                        ?: throw JsonException("Missing required field: 'isUserNotificationsEnabled'"))
                        .getBoolean(false),
                    areNotificationsAllowed = (box.requireMap()["areNotificationsAllowed"]
                        ?: throw JsonException("Missing required field: 'areNotificationsAllowed'"))
                        .getBoolean(false),
                    isPushPrivacyFeatureEnabled = (box.requireMap()["isPushPrivacyFeatureEnabled"]
                        ?: throw JsonException("Missing required field: 'isPushPrivacyFeatureEnabled'"))
                        .getBoolean(false),
                    isPushTokenRegistered = (box.requireMap()["isPushTokenRegistered"]
                        ?: throw JsonException("Missing required field: 'isPushTokenRegistered'"))
                        .getBoolean(false),
                    isUserOptedIn = (box.requireMap()["isUserOptedIn"]
                        ?: throw JsonException("Missing required field: 'isUserOptedIn'"))
                        .getBoolean(false),
                    isOptedIn = (box.requireMap()["isOptedIn"]
                        ?: throw JsonException("Missing required field: 'isOptedIn'"))
                        .getBoolean(false),
                )
            }
            28 -> {
                val box = p1 as DisplayValue
                OptionalMapModel(box.optMap())
            }
            else -> {
                // Any kind not matched above reaches this branch, including 29 used by STATE_COPY
                // and any number above 29 or below 0.
                val ps = p1 as PlayerState2
                PlayerState2.copyWith(ps, null, null, null, false, false, true, 511)
            }
        }
    }

    /**
     * Each constant is one shared instance; its kind cannot change, so the constant fixes which
     * branch of invoke runs.
     */
    companion object {
        @JvmField val LISTENER_RELEASE: MultiTaskLambda = MultiTaskLambda(0)
        @JvmField val STRING_PLACEHOLDER: MultiTaskLambda = MultiTaskLambda(1)
        @JvmField val AD_EVENT_PARSER: MultiTaskLambda = MultiTaskLambda(2)
        @JvmField val EVENT_PARSER: MultiTaskLambda = MultiTaskLambda(3)
        @JvmField val ANALYTICS_LIST_READER: MultiTaskLambda = MultiTaskLambda(4)
        @JvmField val ANALYTICS_LIST_WRITER: MultiTaskLambda = MultiTaskLambda(5)
        @JvmField val NULL_PRODUCER: MultiTaskLambda = MultiTaskLambda(6)
        @JvmField val TRUE_PRODUCER: MultiTaskLambda = MultiTaskLambda(7)
        @JvmField val TRUE_PRODUCER_ALT: MultiTaskLambda = MultiTaskLambda(8)
        /**
         * CONFIG_COPY_A and CONFIG_COPY_B behave the same, as do CONFIG_COPY_C and CONFIG_COPY_D,
         * because their kinds make the same call.
         */
        @JvmField val CONFIG_COPY_A: MultiTaskLambda = MultiTaskLambda(9)
        @JvmField val CONFIG_COPY_B: MultiTaskLambda = MultiTaskLambda(10)
        @JvmField val CONFIG_COPY_C: MultiTaskLambda = MultiTaskLambda(11)
        @JvmField val CONFIG_COPY_D: MultiTaskLambda = MultiTaskLambda(12)
        @JvmField val CAF_JSON_CONFIG: MultiTaskLambda = MultiTaskLambda(13)
        @JvmField val SOURCE_JSON_CONFIG: MultiTaskLambda = MultiTaskLambda(14)
        @JvmField val JSON_CONFIG_ALT: MultiTaskLambda = MultiTaskLambda(15)
        @JvmField val PAIR_PARSER: MultiTaskLambda = MultiTaskLambda(16)
        @JvmField val SERIAL_DESCRIPTOR_BUILDER: MultiTaskLambda = MultiTaskLambda(17)
        @JvmField val TIMELINE_PARCEL_READER: MultiTaskLambda = MultiTaskLambda(18)
        @JvmField val STRING_MAP_PARCEL_READER: MultiTaskLambda = MultiTaskLambda(19)
        @JvmField val DOUBLE_PARCEL_READER: MultiTaskLambda = MultiTaskLambda(20)
        @JvmField val TIMELINE_PARCEL_READER_ALT: MultiTaskLambda = MultiTaskLambda(21)
        @JvmField val EXCEPTION_CONSUMER: MultiTaskLambda = MultiTaskLambda(22)
        @JvmField val FIREBASE_SESSIONS_RECOVERY: MultiTaskLambda = MultiTaskLambda(23)
        @JvmField val SETTINGS_RECOVERY: MultiTaskLambda = MultiTaskLambda(24)
        @JvmField val VIEWING_FILTER: MultiTaskLambda = MultiTaskLambda(25)
        @JvmField val OPT_MAP_WRAPPER: MultiTaskLambda = MultiTaskLambda(26)
        @JvmField val NOTIFICATION_SETTINGS_PARSER: MultiTaskLambda = MultiTaskLambda(27)
        @JvmField val OPT_MAP_WRAPPER_ALT: MultiTaskLambda = MultiTaskLambda(28)
        @JvmField val STATE_COPY: MultiTaskLambda = MultiTaskLambda(29)
    }
}
