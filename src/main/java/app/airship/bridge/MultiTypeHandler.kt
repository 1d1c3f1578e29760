/*
 * Implements many unrelated callback interfaces in one class, with the constructor's pid choosing
 * what each callback does and no other state. In apply, pid 4 queries transport contexts and
 * passes the cursor to a second instance built with pid 8, which turns the rows into contexts;
 * other pids read a single value from a cursor or join blob columns. parseJsonField turns HTTP
 * response bodies into list ids, a channel id, per-list scopes or credentials. accept and test
 * pass values on to guide and command handlers, and launchTrustedWebActivity opens a URL in either
 * a custom tab or a fallback web view activity. Build each instance with the pid its interface
 * expects, because an unlisted pid runs that method's else branch.
 */
package app.airship.bridge

import adapters.TypedFactory
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.content.ContextCompat
import androidx.core.util.Supplier

import api.ResponseParser
import auth.Credentials
import backend.TransportContext
import checks.Equality
import collect.Conversions
import collect.EmptyItems
import collect.Maps
import collect.Sizes
import com.bitmovin.media3.common.util.ListenerSet
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
import com.facebook.react.common.mapbuffer.ReadableMapBuffer
import com.facebook.react.interfaces.exceptionmanager.ReactJsExceptionHandler
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.internal.cast.h1_2
import com.google.firebase.FirebaseException
import com.google.firebase.components.ComponentRegistrar
import com.urbanairship.UAirship
import com.urbanairship.android.layout.display.DisplayException
import com.urbanairship.json.JsonException
import credentials.AccessToken
import crash.FileEntryBuilder
import decoding.ReaderDecoder
import display.DisplayRequest
import errors.ErrorCallback
import events.Event
import events.EventConverter
import events.LegacyEvent
import events.MappedEvent
import features.AirshipFeature
import http.StatusCodes
import json.JsonList
import json.JsonMap
import json.JsonValue
import kotlin.jvm.internal.f0_2
import media.MediaCallback
import messages.InAppMessage
import persistence.EventStore
import persistence.StoreFunction
import presentation.BannerPresentation
import presentation.ModalPresentation
import priority.PriorityCodes
import ranking.PriorityProvider
import reports.ReportParser
import reports.ReportReader
import results.Outcome
import results.OutcomeListener
import scopes.ChannelScope
import shared.RegistrarProcessor
import sizing.MapCapacity
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResult
import tokens.TokenResult
import transport.ValueTransformer
import types.Empty
import types.LongBox
import util.Checks
import webview.FallbackConfig
import webview.FallbackWebActivity
import webview.LaunchStrategy

import java.io.IOException

import sdk.pendo.io.PendoInternal
import sdk.pendo.io.actions.ActivationManager
import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.actions.DalnolioCommand
import sdk.pendo.io.actions.DalnolioCommandDispatcher
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.actions.handlers.DalnolioGlobalCommandHandler

// pid selects which of the implemented callbacks' behaviours this instance performs.
class MultiTypeHandler(
    @JvmField val pid: Int
) : RegistrarProcessor, Supplier<Any?>, sdk.pendo.io.d6.j_2, sdk.pendo.io.d6.e_2, MediaCallback,
    ReactJsExceptionHandler, ValueTransformer, StoreFunction, EventConverter, PriorityProvider, ErrorCallback,
    LaunchStrategy, ResponseParser, TaskContinuation, ReaderDecoder, OutcomeListener, ReportReader,
    ListenerSet.Event<Any?> {

    /**
     * Keeps only the Int argument, as pid, and ignores the event time and dropped-frame count; for
     * example (time, 5L, 2) gives pid 2, so invoke calls C().
     */
    constructor(
        eventTime: AnalyticsListener.EventTime,
        totalDroppedFrames: Long,
        totalVideoFrameProcessingOffsetSamplesUs: Int
    ) : this(
        totalVideoFrameProcessingOffsetSamplesUs
    )

    /**
     * Returns the registrar's components unchanged for every pid.
     */
    override fun getComponents(registrar: ComponentRegistrar): List<*> = registrar.components
    override fun accept(t: Any?) {
        // Any pid not listed falls through to the last handler, which expects a DalnolioCommand.
        when (this.pid) {
            // Each branch casts t to the type its handler takes, so a value of another type throws
            // ClassCastException before any handler runs.
            17 -> PendoInternal.l(t as Boolean)
            18 -> PendoInternal.h(t as sdk.pendo.io.network.interfaces.a_2.a_3)
            // Pids 19 and 22 differ in that 19 passes t on without a cast.
            19 -> ActivationManager.c(t)
            22 -> GuidesManager.i(t as Boolean)
            23 -> DalnolioCommandDispatcher.a(t as DalnolioCommand)
            24 -> DalnolioCommandDispatcher.b(t as DalnolioCommand)
            26 -> DalnolioGlobalCommandHandler.m(t as DalnolioCommand)
            27 -> DalnolioGlobalCommandHandler.d(t as DalnolioCommand)
            28 -> DalnolioGlobalCommandHandler.f(t as DalnolioCommand)
            else -> DalnolioGlobalCommandHandler.h(t as DalnolioCommand)
        }
    }

    /**
     * Any pid outside 4 to 11 uses the else branch, which treats the object as a cursor of blob
     * rows.
     */
    override fun apply(`object`: Any?): Any? =
        when (this.pid) {
            4 -> {
                val sqLiteDatabase: SQLiteDatabase = `object` as SQLiteDatabase
                // DISTINCT keeps one row per context even when many events point at it; the column
                // order (_id, backend_name, priority, extras) matches the indices 1 to 3 that pid
                // 8 reads, and _id is not used.
                val rawQuery: Cursor = sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>())
                // Control passes to a pid 8 instance, whose branch below turns each row into a
                // TransportContext.
                EventStore.tryWithCursor(rawQuery, MultiTypeHandler(8)) as List<*>?
            }
            // Never returns; the Throwable passed in becomes the cause of the exception.
            5 -> throw SynchronizationException("Timed out while trying to open db.", `object` as Throwable?)
            6 -> {
                val cursor: Cursor = `object` as Cursor
                // Reads the first column of the first row and gives 0 when there are no rows,
                // unlike pid 9, which gives null.
                if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            7 -> throw SynchronizationException("Timed out while trying to acquire the lock.", `object` as Throwable?)
            8 -> {
                val cursor: Cursor = `object` as Cursor
                val arrayList = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = TransportContext.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)))
                    val string: String? = cursor.getString(3)
                    // The extras column holds Base64 text decoded with the default flag 0; a null
                    // column leaves extras null instead of an empty array.
                    builder.extras =
                        if (string == null) null
                        else Base64.decode(string, 0)
                    arrayList.add(builder.build())
                }
                arrayList
            }
            9 -> {
                val cursor: Cursor = `object` as Cursor
                // Returning null rather than 0 lets callers tell an empty result apart from a
                // stored zero.
                if (cursor.moveToNext()) cursor.getLong(0) else null
            }
            10 -> {
                val cursor: Cursor = `object` as Cursor
                // Checks only the row count, so the cursor position is left unchanged.
                cursor.count > 0
            }
            // Moves the cursor one row and reports whether that row exists.
            11 -> (`object` as Cursor).moveToNext()
            else -> {
                val cursor: Cursor = `object` as Cursor
                // The first pass collects the blobs and adds up their sizes so the output array
                // can be allocated once. For example, blobs of 3 and 5 bytes give an 8-byte array,
                // with the second blob starting at offset 3.
                val arrayList: ArrayList<ByteArray> = ArrayList<ByteArray>()
                var totalSize: Int = 0
                while (cursor.moveToNext()) {
                    val blob: ByteArray = cursor.getBlob(0)
                    arrayList.add(blob)
                    totalSize += blob.size
                }
                var length = 0
                val destination = ByteArray(totalSize)
                // With no rows the range is empty and an empty array is returned.
                for (i in 0..arrayList.size - 1) {
                    val e = arrayList[i]
                    System.arraycopy(e, 0, destination, length, e.size)
                    length += e.size
                }
                destination
            }
        }

    /**
     * Only LegacyEvent instances are replaced, by a MappedEvent holding the same value; every
     * other event is returned as is.
     */
    override fun convertEvent(event: Event): Event {
        var event2: Event = event
        if (event2 is LegacyEvent) {
            event2 = MappedEvent(event2.value)
        }
        return event2
    }

    override fun getPriority(instance: Any?): Int {
        Checks.inspect(instance)
        throw NullPointerException()
    }

    override fun onOutcome(outcome: Outcome) {}
    /**
     * Pids 0 to 2 each pick one listener method, and every other pid calls I0().
     */
    override fun invoke(t: Any?) {
        when (this.pid) {
            0 -> (t as AnalyticsListener).v()
            1 -> (t as AnalyticsListener).D()
            2 -> (t as AnalyticsListener).C()
            else -> (t as AnalyticsListener).I0()
        }
    }

    @Throws(JsonException::class)
    override fun parseJsonField(type: Int, json: String, generator: LinkedHashMap<*, *>): Any? {
        val unit = Empty.INSTANCE
        var strings: JsonList? = null
        var result: Any? = null
        when (this.pid) {
            0 -> {
                if (StatusCodes.isSuccessful(type)) {
                    // If list_ids is absent, result stays null and the branch below returns
                    // EmptyItems instead of null.
                    val listStrings: JsonValue? = JsonValue.parseString(json).requireMap().get("list_ids")
                    if (listStrings != null) {
                        // The chain compares clazz with one candidate type after another and reads
                        // list_ids in the matching form; a type that matches none of them raises
                        // JsonException naming the field.
                        val clazz = f0_2.a(JsonList::class.java)
                        if (Equality.areEqual(clazz, f0_2.a(String::class.java))) {
                            val string: String = listStrings.optString()
                                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                            strings = string as JsonList
                            result = strings
                        } else if (Equality.areEqual(clazz, f0_2.a(java.lang.Boolean.TYPE))) {
                            strings = listStrings.getBoolean(false) as JsonList
                            result = strings
                        } else if (Equality.areEqual(clazz, f0_2.a(java.lang.Long.TYPE))) {
                            strings = listStrings.getLong(0L) as JsonList
                            result = strings
                        } else if (Equality.areEqual(clazz, f0_2.a(LongBox::class.java))) {
                            val value = listStrings.getLong(0L)
                            strings = LongBox(value) as JsonList
                            result = strings
                        } else {
                            if (Equality.areEqual(clazz, f0_2.a(java.lang.Double.TYPE))) {
                                strings = listStrings.getDouble(0.0) as JsonList
                            } else if (Equality.areEqual(clazz, f0_2.a(Int::class.javaObjectType))) {
                                strings = listStrings.getInt(0) as JsonList
                            } else if (Equality.areEqual(clazz, f0_2.a(JsonList::class.java))) {
                                // A list_ids value that is not a list gives optList() null, which
                                // throws the NullPointerException below.
                                strings = listStrings.optList()
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                            } else if (Equality.areEqual(clazz, f0_2.a(JsonMap::class.java))) {
                                val map: JsonMap = listStrings.optMap()
                                    ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonList")
                                strings = map as JsonList
                            } else {
                                if (!Equality.areEqual(clazz, f0_2.a(JsonValue::class.java))) {
                                    throw JsonException(androidx.core.app.g_2.g(JsonList::class.java,
                                        StringBuilder("Invalid type '"), "' for field 'list_ids'"))
                                }
                                strings = listStrings as JsonList
                            }
                            result = strings
                        }
                    }
                    // Each element must be a string, and the ids are collected in their original
                    // order before being turned into a set.
                    if (result != null) {
                        val list = strings as Iterable<JsonValue>
                        val ids = ArrayList<Any?>(Sizes.collectionSizeOrDefault(list, 10))
                        for (item in list) {
                            ids.add(item.requireString())
                        }
                        result = Conversions.toSet(ids)
                    } else {
                        // A successful response without list_ids yields EmptyItems, which callers
                        // can tell apart from the null returned for a failed status.
                        result = EmptyItems.INSTANCE
                    }
                }
                return result
            }
            1 -> {
                if (StatusCodes.isSuccessful(type)) {
                    // The body must be a JSON object; otherwise optMap() is null and the !!
                    // throws, and a channel_id that is not a string fails requireString.
                    return JsonValue.parseString(json).optMap()!!.opt("channel_id").requireString()
                }
                return null
            }
            2 -> {
                if (StatusCodes.isSuccessful(type)) {
                    val subscriptionLists: JsonList = JsonValue.parseString(json).requireMap().require("subscription_lists").requireList()
                    val scopesByListId = LinkedHashMap<Any?, Any?>()
                    val units = ArrayList<Any?>(Sizes.collectionSizeOrDefault(subscriptionLists, 10))
                    // Inverts scope-to-lists into list-to-scopes. For example, entries {scope A,
                    // list_ids [x, y]} and {scope B, list_ids [x]} give x to {A, B} and y to {A},
                    // and the HashSet removes repeated scopes for the same id.
                    for (subscriptionListEntry in subscriptionLists as Iterable<JsonValue>) {
                        val scope = ChannelScope.fromJson(subscriptionListEntry.optMap()!!.opt("scope"))
                        for (id in subscriptionListEntry.optMap()!!.opt("list_ids").optList()!! as Iterable<JsonValue>) {
                            val listId = id.requireString()
                            var set = scopesByListId[listId] as MutableSet<Any?>?
                            if (set == null) {
                                set = HashSet()
                                scopesByListId[listId] = set
                            }
                            set.add(scope)
                        }
                        units.add(unit)
                    }
                    // The second pass copies each HashSet through Conversions.toSet into a map
                    // sized by MapCapacity.forSize, then returns a read-only view.
                    val scopes = LinkedHashMap<Any?, Any?>(MapCapacity.forSize(scopesByListId.size))
                    for (entry in scopesByListId.entries) {
                        scopes[entry.key] = Conversions.toSet(entry.value as Iterable<*>)
                    }
                    result = Maps.toReadOnly(scopes)
                }
                return result
            }
            3 -> {
                // Callers always get a non-null value: the parsed body on success, JsonValue.NULL
                // otherwise.
                return if (!StatusCodes.isSuccessful(type)) JsonValue.NULL else JsonValue.parseString(json)
            }
            4 -> {
                return unit
            }
            10 -> {
                if (StatusCodes.isSuccessful(type)) {
                    // The messages field must be a list; requireList rejects any other value.
                    return JsonValue.parseString(json).optMap()!!.opt("messages").requireList()
                }
                return null
            }
            11 -> {
                if (StatusCodes.isSuccessful(type)) {
                    // Both user_id and password must be strings, or requireString fails before
                    // Credentials is built.
                    val x: JsonMap = JsonValue.parseString(json).requireMap()
                    val userId: String = x.opt("user_id").requireString()
                    val password: String = x.opt("password").requireString()

                    return Credentials(userId, password)
                }
                return null
            }
            else -> return null
        }
    }

    override fun get(): Any? =
        when (pid) {
            // Pid 5 asks UAirship.j() for the AirshipFeature instance, and every other pid returns
            // its l field.
            5 -> UAirship.j().i(AirshipFeature::class.java)
            else -> UAirship.j().l
        }

    @Throws(IOException::class)
    override fun readAttachment(reader: JsonReader?): Any? =
        when (this.pid) {
            // Pid 28 hands the reader to ReportParser, and every other pid reads a single
            // file-entry object.
            28 -> ReportParser.parseReport(reader)
            else -> {
                val jsonReader = reader!!
                val builder = FileEntryBuilder(20, 0)
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val name = jsonReader.nextName()
                    // Keys other than filename and contents are skipped, and a missing key leaves
                    // the matching builder field unset when build() runs.
                    if (name != "filename") {
                        if (name != "contents") {
                            jsonReader.skipValue()
                            continue
                        }
                        // Flag 2 is Base64.NO_WRAP, so the contents are expected without line
                        // breaks.
                        val contents = Base64.decode(jsonReader.nextString(), 2)
                            ?: throw NullPointerException("Null contents")
                        builder.contents = contents
                        continue
                    }
                    val filename = jsonReader.nextString()
                        ?: throw NullPointerException("Null filename")
                    builder.filename = filename
                }
                // Consuming the closing brace leaves the reader positioned after the object for
                // the next value.
                jsonReader.endObject()
                builder.build()
            }
        }

    override fun onError(exception: Exception?) {
    }

    override fun reportJsException(jsError: ReadableMapBuffer?) {
    }

    /**
     * On success the access token becomes a TokenResult. On failure the exception is wrapped in a
     * FirebaseException that keeps its message and cause, and is paired with a fixed token string;
     * both results pass through h1_2.i.
     */
    override fun handleTask(task: PendingTask): Any? {
        val result: TaskResult
        if (task.isSuccessful()) {
            result = h1_2.i(TokenResult.fromToken(task.getResult() as AccessToken?))
        } else {
            val exception = FirebaseException(task.getException().message, task.getException())
            result = h1_2.i(TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", exception))
        }
        return result
    }

    override fun test(t: Any?): Boolean =
        when (this.pid) {
            // Pids 14 to 16 require a Boolean; pids 20 and 21 pass t without a cast; every other
            // pid casts t to Boolean for VisualGuideBase.e.
            14 -> PendoInternal.m(t as Boolean)
            15 -> PendoInternal.i(t as Boolean)
            16 -> PendoInternal.e(t as Boolean)
            20 -> GuidesManager.a(t)
            21 -> GuidesManager.b(t)
            else -> VisualGuideBase.e(t as Boolean)
        }

    companion object {
        @JvmStatic
        @Throws(DisplayException::class)
        fun createDisplayContent(message: InAppMessage) : DisplayRequest {
            // Both conditions must hold: kind 1 or 2, and a banner or modal payload; for example,
            // kind 3 with a banner payload throws DisplayException.
            if (!(message.kind in 1..2 && (message.payload is BannerPresentation || message.payload is ModalPresentation))) {
                throw DisplayException("Payload is not valid: ${message.payload}")
            }

            return when (val payload = message.payload) {
                is BannerPresentation -> {
                    // A banner gets TypedFactory(26) and a modal gets TypedFactory(27), so the
                    // payload type picks the factory.
                    DisplayRequest(message, TypedFactory(26))
                }
                is ModalPresentation -> {
                    DisplayRequest(message, TypedFactory(27))
                }
                else -> {
                    throw DisplayException("Presentation not supported: $payload")
                }
            }
        }
    }

    /**
     * Pid 19 opens the URL in a custom tab, and any other pid starts FallbackWebActivity instead.
     */
    override fun launchTrustedWebActivity(context: Context, builder: TrustedWebActivityIntentBuilder, packageName: String?, launchedRunnable: Runnable?) {
        if (this.pid == 19) {
            val customTabsIntent = builder.buildCustomTabsIntent()
            if (packageName != null) {
                // Without a package name the intent is left open for the system to resolve.
                customTabsIntent.intent.setPackage(packageName)
            }
            if (context.packageManager.hasSystemFeature("org.chromium.arc")) {
                // The launch-as-trusted-web-activity extra is added only when the package manager
                // reports the org.chromium.arc feature.
                customTabsIntent.intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
            }
            customTabsIntent.launchUrl(context, builder.uri)
            // The callback runs right after the launch call returns, and a null runnable is
            // skipped.
            launchedRunnable?.run()
        } else {
            var metaData: Bundle? = null

            val launchUri: Uri = builder.getUri()
            val resources: Resources = context.getResources()
            try {
                // Reads the calling activity's meta-data. A NameNotFoundException is swallowed,
                // leaving null, which is replaced by an empty Bundle so FallbackConfig always
                // receives one.
                metaData = context.packageManager.getActivityInfo(ComponentName(context, context.javaClass), PackageManager.GET_META_DATA).metaData
            } catch (e: PackageManager.NameNotFoundException) {
            }

            val config = FallbackConfig(
                metaData ?: Bundle(), resources)
            val intent = Intent(context, FallbackWebActivity::class.java)
            intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL", launchUri)
            // The config holds colour resource ids, which are resolved to colour values here
            // before they are placed in the intent.
            intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR", ContextCompat.getColor(context, config.statusBarColor))
            intent.putExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR", ContextCompat.getColor(context, config.navigationBarColor))
            val origins: List<String>? = config.extraOrigins
            if (origins != null) {
                // The origins are copied into an ArrayList because putStringArrayListExtra takes
                // only that type, and the extra is omitted when no origins are configured.
                intent.putStringArrayListExtra("com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS", ArrayList(origins))
            }
            context.startActivity(intent)
            launchedRunnable?.run()
        }
    }
}
