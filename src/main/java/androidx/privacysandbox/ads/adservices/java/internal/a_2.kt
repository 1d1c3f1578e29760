/*
 * Gathers many single-purpose callbacks into one class that holds an integer selector and two
 * captured values. Each interface method casts those values to the types its callback needs, then
 * forwards the work. Methods shared by several interfaces (accept, execute, parseResponse, invoke
 * and doWork) switch on actionId, so each selector must be paired with the captured values its
 * branch expects, or a ClassCastException follows. The remaining callbacks ignore actionId and
 * always read first and second the same way. Together they cover track-info building, analytics
 * listener dispatch, guide and animation hooks, message-view loading, event-store writes, parsing
 * an HTTP response into remote data, and notification posting or scheduled work.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.animation.Animator
import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ListenableWorker

import app.notifee.core.BlockStateBroadcastReceiver
import app.notifee.core.ForegroundService
import app.notifee.core.Logger
import app.notifee.core.event.BlockStateEvent
import app.notifee.core.event.NotificationEvent
import app.notifee.core.interfaces.MethodCallResult
import app.notifee.core.model.NotificationAndroidModel
import app.notifee.core.model.NotificationModel

import appcontext.AppContextHolder

import bundles.BundleCodec

import channel.ChannelRegistration
import channel.ChannelType

import collect.CompareChain
import collect.TrackSelections
import collect.TrackSelectionsBuilder

import collections.CollectionUtils
import collections.CollectionsKt

import com.bitmovin.media3.common.AudioAttributes
import com.bitmovin.media3.common.FlagSet
import com.bitmovin.media3.common.Metadata
import com.bitmovin.media3.common.PlaybackParameters
import com.bitmovin.media3.common.Player
import com.bitmovin.media3.common.TrackGroup
import com.bitmovin.media3.common.Tracks
import com.bitmovin.media3.common.VideoSize
import com.bitmovin.media3.common.util.ListenerSet
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener
import com.bitmovin.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bitmovin.media3.exoplayer.trackselection.b_2
import com.facebook.imagepipeline.image.EncodedImage
import com.urbanairship.json.JsonException
import com.urbanairship.messagecenter.webkit.MessageWebView
import com.urbanairship.reactnative.ReactMessageView

import kotlinx.coroutines.Deferred as CoroutineTask

import dates.TimestampParser

import db.GuardedAction

import events.Event
import events.EventListener

import eventstore.EventDispatcher

import external.sdk.pendo.io.mozilla.javascript.Context
import external.sdk.pendo.io.mozilla.javascript.ContextAction
import external.sdk.pendo.io.mozilla.javascript.Script
import external.sdk.pendo.io.mozilla.javascript.optimizer.OptRuntime
import external.sdk.pendo.io.yoyo.YoYo

import functions.ValueMapper

import holder.EventPublisher
import app.holder.NotificationData

import http.ResponseParser

import imageio.EncodedImageWriter

import ioutil.CountingOutputStream

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference

import json.DisplayValue
import json.JsonList
import json.JsonMap

import logging.DropReason

import messagecenter.MessageCenter
import messagecenter.MessageRecord
import messagecenter.TaskWorker

import numbers.TimestampValue

import org.json.JSONException

import platform.ServiceLauncher

import records.BlockStateRequest
import records.EventRecord

import remoteconfig.RemoteConfigResult
import remoteconfig.RemoteDataInfo
import remoteconfig.RemoteDataPayload

import remotedata.RemoteDataManager

import sdk.pendo.io.actions.GuidesManager
import sdk.pendo.io.actions.VisualAnimationManager
import sdk.pendo.io.actions.VisualGuideBase
import sdk.pendo.io.actions.handlers.DalnolioGlobalCommandHandler
import sdk.pendo.io.d6.e_2
import sdk.pendo.io.f9.j_2
import sdk.pendo.io.g9.d_2
import sdk.pendo.io.g9.g0_2
import sdk.pendo.io.models.GuideStatus
import sdk.pendo.io.models.Quadruple
import sdk.pendo.io.models.StepModel

import tasks.PendingTask
import tasks.TaskProvider

import app.text.TextHelpers

import tracking.RequestTracker

import upload.EventsHolder

import app.notification.tasks.NotifeeWorkFactory

import kotlin.reflect.KClass

/**
 * Implements several unrelated callbacks; [actionId] selects the behaviour where one
 * method serves more than one of them, and [first] and [second] hold the captured values.
 */
class a_2(
    @JvmField val actionId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, MethodCallResult<Any?>, TaskProvider<Any?, Any?>,
    ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>, DefaultTrackSelector.TrackInfo.Factory<b_2>,
    GuardedAction<Any?>, EventListener, ResponseParser<Any?>, TaskWorker, ContextAction<Any?>, e_2<Any?>,
    YoYo.AnimatorCallback {

    /**
     * Builds one b_2 entry for each index below group.f, passing that index and formatSupports at
     * the same index. first must be DefaultTrackSelector.Parameters and second a nullable language
     * string, which every entry shares.
     */
    override fun a(rendererIndex: Int, group: TrackGroup, formatSupports: IntArray): TrackSelections {
        val parameters = first as DefaultTrackSelector.Parameters
        val language = second as String?
        val ordering = DefaultTrackSelector.k
        val chain = CompareChain.active
        val builder = TrackSelectionsBuilder()
        for (trackIndex in 0 until group.f) {
            // formatSupports must hold at least group.f entries; a shorter array throws
            // ArrayIndexOutOfBoundsException partway through the loop, before build runs.
            builder.add(b_2(rendererIndex, group, trackIndex, parameters, formatSupports[trackIndex], language))
        }
        return builder.build()
    }

    @Throws(JSONException::class)
    override fun accept(obj: Any?) {
        // Passes the received value as the third argument to one of four static targets chosen by
        // actionId. Ids 25, 27 and 28 each have their own target with their own casts; any other
        // id treats first, second and obj as strings.
        when (actionId) {
            25 -> GuidesManager.h(
                first as Quadruple<*, *, *, *>?,
                second as WeakReference<Activity>?, obj as GuideStatus?
            )

            27 -> DalnolioGlobalCommandHandler.b(
                first as String?,
                second as StepModel?, obj as Boolean?
            )

            28 -> j_2.n(
                first as j_2?,
                second as Activity?, obj as g0_2?
            )

            else -> d_2.c(
                first as String?,
                second as String?, obj as String?
            )
        }
    }

    /**
     * Passes the captured deferred task, the value in second and the completer to
     * CoroutineAdapterKt.a. Whatever it returns is handed back to CallbackToFutureAdapter, which
     * uses it to label the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? =
        CoroutineAdapterKt.a(
            first as CoroutineTask<Any?>,
            second, completer
        )

    /**
     * Runs after a round of listener notifications. The flags raised in that round are wrapped
     * with collector.t0 into an AnalyticsListener.Events, so each listener gets one batched
     * onEvents call with the captured player.
     */
    override fun b(listener: Any, flags: FlagSet) {
        val collector = first as DefaultAnalyticsCollector
        val player = second as Player
        (listener as AnalyticsListener).onEvents(player, AnalyticsListener.Events(flags, collector.t0))
    }

    @Throws(IOException::class)
    fun writeEncodedImage(out: CountingOutputStream) {
        // A null image throws NullPointerException at the !! below, and a null input stream fails
        // checkNotNull with IllegalStateException; either happens before any byte reaches out.
        val image = first as EncodedImage?
        val writer = second as EncodedImageWriter
        val inputStream: InputStream = checkNotNull(image!!.inputStream)
        // The copier reads the whole image stream into out, so the stream's bytes are spent after
        // this call.
        writer.copier.copy(inputStream, out)
    }

    override fun call(animation: Animator) {
        VisualAnimationManager.b(
            first as VisualAnimationManager?, second as VisualGuideBase?, animation
        )
    }

    /**
     * Called when the inbox fetch finishes. Whatever the outcome, the message is looked up locally
     * by id and stored in view.f before a result is chosen.
     */
    override fun onMessageFetched(messageFetched: Boolean) {
        val view = first as ReactMessageView
        val messageId = second as String
        val viewState = ReactMessageView.t0
        val message: MessageRecord? = MessageCenter.shared().inbox.getMessage(messageId)
        view.f = message
        // A failed fetch reports FAILED_TO_FETCH_MESSAGE with true as the third argument. A fetch
        // that succeeded but found no message, or an expired one, reports MESSAGE_NOT_AVAILABLE
        // with false. Only a present, unexpired message gets loaded.
        if (!messageFetched) {
            view.b(messageId, "FAILED_TO_FETCH_MESSAGE", true)
        } else if (message != null && !message.isExpired()) {
            val webView: MessageWebView? = view.A
            // With no web view attached, the message stays in view.f but nothing is loaded and no
            // error is reported.
            if (webView != null) {
                // view.f was just set to the same non-null message checked above, so the !! holds
                // on this path.
                webView.f(view.f!!)
            }
        } else {
            view.b(messageId, "MESSAGE_NOT_AVAILABLE", false)
        }
    }

    override fun execute(): Any? {
        // Id 17 deletes stored events by id. Any other id records drop counts. The two branches
        // write to different stores of the same holder: eventStore and metricsStore.
        when (actionId) {
            17 -> {
                val holder = first as EventsHolder
                val ids = second as Iterable<*>
                val store = holder.eventStore as EventDispatcher
                // With no ids, no statement is compiled and nothing is deleted.
                if (ids.iterator().hasNext()) {
                    // The ids are spliced into the SQL text by EventDispatcher.toIdList rather
                    // than bound as parameters, so its output must form the whole operand of IN.
                    val sql = "DELETE FROM events WHERE _id in " + EventDispatcher.toIdList(ids)
                    store.getDatabase().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                // Writes one drop record per map entry. The key is the event key string and the
                // Int value is widened to Long, each tagged INVALID_PAYLOD; for example {"a"=3}
                // records EventRecord(3L, "a", INVALID_PAYLOD).
                val holder = first as EventsHolder
                val counts = second as Map<*, *>
                for (entry in counts.entries) {
                    // A non-Int value or non-String key throws ClassCastException here, and
                    // entries already recorded stay recorded.
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    val store = holder.metricsStore as EventDispatcher
                    store.record(EventRecord(count, key, reason))
                }
                return null
            }
        }
    }

    /**
     * Fans one event out to two listeners in a fixed order. If the first listener throws, the
     * second is never called.
     */
    override fun dispatchEvent(event: Event) {
        val firstListener = first as EventListener
        val secondListener = second as EventListener
        firstListener.dispatchEvent(event)
        secondListener.dispatchEvent(event)
    }

    @Throws(JsonException::class)
    override fun parseResponse(
        status: Int, body: String?,
        headers: LinkedHashMap<String, String>
    ): Any? {
        when (actionId) {
            // Id 21 returns a ChannelRegistration for status 200 and null for any other status;
            // body and headers are not read.
            21 -> {
                val channelId = first as String
                val channelType = second as ChannelType
                return if (status == 200) ChannelRegistration(channelId, channelType) else null
            }

            else -> {
                val remoteDataInfoFactory = first as ValueMapper<Any?, Any?>
                val manager = second as RemoteDataManager
                // Any status other than 200 yields null before the body is parsed, so a malformed
                // body on an error response raises nothing.
                if (status != 200) {
                    return null
                }
                // The Last-Modified header, null when absent, is mapped once to the RemoteDataInfo
                // that every payload and the final result share.
                val info = remoteDataInfoFactory.invoke(headers["Last-Modified"]) as RemoteDataInfo
                val payloads: JsonList = DisplayValue.parseString(body).optMap().opt("payloads").optList()
                // Capacity comes from sizeOrDefault with 10 as the default; it affects only
                // allocation, not the contents.
                val list = ArrayList<RemoteDataPayload>(CollectionUtils.sizeOrDefault(payloads, 10))
                for (item in payloads) {
                    // Each payload item is read as a map. Its type and timestamp fields are
                    // required, and data is optional.
                    val json: JsonMap = item.requireMap()

                    // The field readers below pick a conversion by the expected field type.
                    val typeValue = json.get("type") ?: throw JsonException("Missing required field: 'type'")
                    // typeClass is String::class, so the String branch runs. The field is read
                    // with getString, and a null result throws NullPointerException with the cast
                    // message.
                    val typeClass: KClass<*> = String::class
                    val type: String = when (typeClass) {
                        String::class -> typeValue.getString()
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                        Boolean::class -> typeValue.getBoolean(false) as String
                        Long::class -> typeValue.getLong(0L) as String
                        Double::class -> typeValue.getDouble(0.0) as String
                        Int::class -> typeValue.getInt(0) as String
                        JsonList::class -> (typeValue.optList()
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                        JsonMap::class -> (typeValue.optMap()
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                        DisplayValue::class -> typeValue as String
                        else -> throw JsonException(
                            androidx.core.app.g_2.g(
                                String::class.java,
                                StringBuilder("Invalid type '"), "' for field 'type'"
                            )
                        )
                    }

                    // A missing timestamp throws JsonException and stops the whole parse; payloads
                    // read so far are discarded with it.
                    val timestampValue = json.get("timestamp")
                        ?: throw JsonException("Missing required field: 'timestamp'")
                    // As with type, the String branch is the one taken, so the raw timestamp text
                    // goes on to TimestampParser.
                    val timestampClass: KClass<*> = String::class
                    val timestampText: String = when (timestampClass) {
                        String::class -> timestampValue.getString()
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                        Boolean::class -> timestampValue.getBoolean(false) as String
                        Long::class -> timestampValue.getLong(0L) as String
                        Double::class -> timestampValue.getDouble(0.0) as String
                        Int::class -> timestampValue.getInt(0) as String
                        JsonList::class -> (timestampValue.optList()
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                        JsonMap::class -> (timestampValue.optMap()
                            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")) as String
                        DisplayValue::class -> timestampValue as String
                        else -> throw JsonException(
                            androidx.core.app.g_2.g(
                                String::class.java,
                                StringBuilder("Invalid type '"), "' for field 'timestamp'"
                            )
                        )
                    }
                    // Any parse failure is rethrown as JsonException, with the raw text in the
                    // message and the original error as cause. For example the text "abc" gives
                    // "Invalid timestamp abc", so callers see one exception type.
                    val timestamp = try {
                        TimestampParser.parse(timestampText)
                    } catch (e: Exception) {
                        throw JsonException(TextHelpers.concat("Invalid timestamp ", timestampText), e)
                    }

                    // A missing data field is allowed and leaves data null. A present one goes
                    // through the JsonMap branch, read with optMap, and a null from optMap throws
                    // NullPointerException.
                    val dataValue = json.get("data")
                    var data: JsonMap? = if (dataValue == null) {
                        null
                    } else {
                        val dataClass: KClass<*> = JsonMap::class
                        when (dataClass) {
                            String::class -> (dataValue.getString()
                                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonMap
                            Boolean::class -> dataValue.getBoolean(false) as JsonMap
                            Long::class -> dataValue.getLong(0L) as JsonMap
                            TimestampValue::class -> TimestampValue(dataValue.getLong(0L)) as JsonMap
                            Double::class -> dataValue.getDouble(0.0) as JsonMap
                            Int::class -> dataValue.getInt(0) as JsonMap
                            JsonList::class -> (dataValue.optList()
                                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")) as JsonMap
                            JsonMap::class -> dataValue.optMap()
                                ?: throw NullPointerException("null cannot be cast to non-null type com.urbanairship.json.JsonMap")
                            DisplayValue::class -> dataValue as JsonMap
                            else -> throw JsonException(
                                androidx.core.app.g_2.g(
                                    JsonMap::class.java,
                                    StringBuilder("Invalid type '"), "' for field 'data'"
                                )
                            )
                        }
                    }
                    // Absent data becomes JsonMap.EMPTY_MAP, so every RemoteDataPayload carries a
                    // non-null map.
                    if (data == null) {
                        data = JsonMap.EMPTY_MAP
                    }
                    list.add(RemoteDataPayload(type, timestamp, data, info))
                }
                // Payloads that RemoteDataPayload's equals treats as equal collapse into one entry
                // of the set passed to RemoteConfigResult.
                val set = CollectionsKt.toSet(list)
                return RemoteConfigResult(info, set)
            }
        }
    }

    override fun invoke(listener: Any) {
        // Delivers one analytics callback to a listener, chosen by actionId. Ids 6, 9, 10 and 13
        // pass the captured event time with metadata, playback parameters, tracks or audio
        // attributes. Ids 5, 7, 8, 11 and 12 call a method with no arguments.
        when (actionId) {
            5 -> (listener as AnalyticsListener).d0()

            6 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val metadata = second as Metadata
                (listener as AnalyticsListener).onMetadata(eventTime, metadata)
            }

            7 -> (listener as AnalyticsListener).z0()

            8 -> (listener as AnalyticsListener).x0()

            9 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val playbackParameters = second as PlaybackParameters
                (listener as AnalyticsListener).onPlaybackParametersChanged(eventTime, playbackParameters)
            }

            10 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val tracks = second as Tracks
                (listener as AnalyticsListener).onTracksChanged(eventTime, tracks)
            }

            11 -> (listener as AnalyticsListener).A0()

            12 -> (listener as AnalyticsListener).U()

            13 -> {
                val eventTime = first as AnalyticsListener.EventTime
                val audioAttributes = second as AudioAttributes
                (listener as AnalyticsListener).onAudioAttributesChanged(eventTime, audioAttributes)
            }

            else -> {
                // Any other id expects an EventTime and a VideoSize. onVideoSizeChanged runs
                // before J0, so a listener sees the size change first.
                val eventTime = first as AnalyticsListener.EventTime
                val videoSize = second as VideoSize
                val analyticsListener = listener as AnalyticsListener
                analyticsListener.onVideoSizeChanged(eventTime, videoSize)
                val dimension = videoSize.f
                analyticsListener.J0()
            }
        }
    }

    /**
     * Finishes a block-state lookup. The worker's completer in first is set only when an error
     * arrives; on success the event carries the request's own completer instead.
     */
    override fun onComplete(e: Exception?, response: Any?) {
        val completer = first as CallbackToFutureAdapter.Completer<ListenableWorker.Result>
        val f = second as BlockStateRequest
        val bundle = response as Bundle?
        val bytes = BlockStateBroadcastReceiver.a
        // On error the worker still completes with success after logging, so WorkManager does not
        // retry the work.
        if (e != null) {
            Logger.e(
                "BlockState",
                "Failed getting channel or channel group bundle, received error: ",
                e
            )
            completer.set(ListenableWorker.Result.success())
        } else {
            // Wraps the request's completer with selector 1 and publishes it inside the
            // BlockStateEvent, together with the channel id, group id and the returned bundle.
            val requestCompleter = f.completer as CallbackToFutureAdapter.Completer<Any?>
            val listenableFuture =
                androidx.core.view.inputmethod.a_2(requestCompleter, 1)
            EventPublisher.publish(
                BlockStateEvent(
                    f.channelId,
                    bundle, f.channelGroupId, listenableFuture
                )
            )
        }
    }

    /**
     * Passes the captured argument array and script to OptRuntime.a together with the active
     * context, and returns its result.
     */
    override fun run(context: Context): Any? = OptRuntime.a(
        first as Array<String>?,
        second as Script?, context
    )

    override fun doWork(task: PendingTask<Any?>): Any? {
        // Id 2 posts a notification from a prepared builder, id 3 decodes the data for scheduled
        // work, and any other id clears a tracker entry.
        when (actionId) {
            2 -> {
                val model = first as NotificationModel
                val triggerBundle = second as Bundle?
                val executor = NotifeeWorkFactory.executor
                // task.get() supplies the NotificationCompat.Builder from the preceding step. The
                // model and the optional trigger bundle are attached as extras under
                // notifee.notification and notifee.trigger before build, so the posted
                // notification carries them.
                val builder = task.get() as NotificationCompat.Builder
                val extras = Bundle()
                extras.putBundle("notifee.notification", model.toBundle())
                if (triggerBundle != null) {
                    extras.putBundle("notifee.trigger", triggerBundle)
                }
                builder.addExtras(extras)
                val notification: Notification = builder.build()
                val notificationId = model.b()
                val androidModel: NotificationAndroidModel = model.a()
                // Loop sound ORs 4 into the flags, then each model flag is ORed in. Flags are only
                // ever added here, never cleared; for example starting flags 0 with loop sound and
                // model flags [32] end as 36.
                if (androidModel.getLoopSound()) {
                    notification.flags = notification.flags or 4
                }
                if (androidModel.getFlags() != null && androidModel.getFlags().size > 0) {
                    val flags = androidModel.getFlags()
                    for (flag in flags) {
                        notification.flags = flag or notification.flags
                    }
                }
                if (androidModel.getLightUpScreen()) {
                    // The string power is the value Context.POWER_SERVICE holds, so the cast to
                    // PowerManager matches the service returned.
                    val powerManager = AppContextHolder.context.getSystemService("power") as PowerManager
                    // Wake locks are taken only when the screen is off, and are released right
                    // after being acquired.
                    if (!powerManager.isInteractive) {
                        // Full wake lock that turns the screen on
                        val screenLock = powerManager.newWakeLock(805306394, "Notifee:lock")
                        screenLock.acquire()
                        screenLock.release()
                        // Level 1 is PARTIAL_WAKE_LOCK; like the screen lock it is released as
                        // soon as it is acquired.
                        val cpuLock = powerManager.newWakeLock(1, "Notifee:cpuLock")
                        cpuLock.acquire()
                        cpuLock.release()
                    }
                }
                // Foreground-service mode does not post the notification directly. It sends the
                // built notification, its id as hashCode and the model bundle to ForegroundService
                // in a START intent.
                if (androidModel.getAsForegroundService()) {
                    val notificationBundle = model.toBundle()
                    val serviceTag = ForegroundService.f
                    val intent = Intent(AppContextHolder.context, ForegroundService::class.java)
                    intent.setAction("app.notifee.core.ForegroundService.START")
                    intent.putExtra("hashCode", notificationId)
                    intent.putExtra("notification", notification)
                    intent.putExtra("notificationBundle", notificationBundle)
                    // API 26 and above go through startForegroundService because background starts
                    // of ordinary services are restricted from that level on.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ServiceLauncher.startForegroundService(AppContextHolder.context, intent)
                    } else {
                        AppContextHolder.context.startService(intent)
                    }
                } else {
                    // Otherwise the notification is posted under the model's tag and id, replacing
                    // any earlier notification with the same tag and id pair.
                    NotificationManagerCompat.from(AppContextHolder.context)
                        .notify(androidModel.getTag(), notificationId, notification)
                }
                // The displayed event is published on both paths, after the service start or
                // notify call has returned.
                EventPublisher.publish(NotificationEvent(3, model))
                return null
            }

            3 -> {
                val data = first as Data
                val completer = second as CallbackToFutureAdapter.Completer<ListenableWorker.Result>
                val executor = NotifeeWorkFactory.executor
                // Bytes stored with the task take priority. The worker's input Data key
                // notification is only a fallback, and using it logs a warning about an older
                // version.
                val notificationData = task.get() as NotificationData?
                var bytes: ByteArray? = notificationData?.notificationBytes
                if (bytes == null) {
                    bytes = data.getByteArray("notification")
                    // With neither source present, the worker completes with success and null is
                    // returned, so the work is not retried and no notification work is created.
                    if (bytes == null) {
                        Logger.w(
                            "NotificationManager",
                            "Attempted to handle doScheduledWork but no notification data was found."
                        )
                        completer.set(ListenableWorker.Result.success())
                        return null
                    }
                    Logger.w(
                        "NotificationManager",
                        "The trigger notification was created using an older version, please consider recreating the notification."
                    )
                }
                // Trigger bytes are optional; when they are absent, NotifeeWorkFactory.create
                // receives a null trigger bundle alongside the decoded model.
                val notificationModel = NotificationModel(BundleCodec.decode(bytes))
                var bundle: Bundle? = null
                val triggerBytes = notificationData?.triggerBytes
                if (triggerBytes != null) {
                    bundle = BundleCodec.decode(triggerBytes)
                }
                return NotifeeWorkFactory.create(bundle, notificationModel)
            }

            else -> {
                val tracker = first as RequestTracker
                val key = second as String
                // The key is removed from tracker.pending under the tracker's own monitor, so this
                // removal is serialised with other blocks synchronised on that tracker; the task
                // is returned unchanged.
                synchronized(tracker) {
                    tracker.pending.remove(key)
                    return task
                }
            }
        }
    }
}
