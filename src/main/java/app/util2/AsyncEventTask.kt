/*
 * Adapts one object to many unrelated callback interfaces: `target` holds whatever object the
 * chosen callback needs, and `kind` picks the branch inside callbacks that serve several uses.
 * Each callback casts `target` to the type it expects, so a call is valid only when `target` (and,
 * for branching callbacks, `kind`) match what the caller built the instance for; a mismatch fails
 * with a ClassCastException. No state beyond `target` and `kind` is held, so instances carry no
 * call order of their own and each callback acts only on the object it casts out of `target`.
 */
package app.util2

import activityhelpers.ActivityHolder
import android.app.Activity
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.arch.core.util.Function
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import appcheck.AppCheckController
import appcheck.ParsedToken
import appcheck.TokenUtils
import appcheckapi.IssuedToken
import channelrequests.ChannelRequestBuilder
import com.google.android.gms.internal.cast.h1_2
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.reactnativecommunity.webview.e_2
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.SearchBarView
import com.urbanairship.UAirship
import com.urbanairship.android.layout.view.PagerView
import com.urbanairship.json.JsonException
import common.ChannelResult
import app.airship.bridge.MultiTypeHandler
import config.ConfigRegistry
import configvalues.NamedValue
import contactapi.ContactApiClient
import contactapi.ContactResponse
import deferred.DeferredCallback
import deferred.LazyProvider
import eventstore.EventDatabase
import eventstore.MetadataEntry
import eventstore.StoreFunction
import guard.GuardedCall
import http.StatusCodes
import imageload.LoadCallback
import insets.InsetsPaddingListener
import insets.LayoutUtils
import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CountDownLatch
import json.JsonArray
import json.JsonElement
import json.JsonObject
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import logging.CrashLogger
import lookup.ValueSupplier
import metrics.DroppedEventMetrics
import nativecrash.NativeComponent
import nativecrash.NativeComponentController
import app.core.ObjectStore
import padding.RelativePadding
import pager.PageScrollListener
import permissions.PermissionResultListener
import providers.InstanceFactory
import queries.QueryCall
import reports.QueuedReport
import responses.ResponseParser
import runnables.SwitchRunnable
import sessions.SessionEvent
import sessions.SessionEvents
import support.CastHelper
import suppliers.ValueMapper
import tasks.CompletionHandler
import tasks.SuccessHandler
import tasks.TaskResult
import textfields.DropdownIconDelegate
import transport.PayloadTransformer
import transportrequests.DeliveryContext

class AsyncEventTask(val target: Any, val kind: Int) : GuardedCall, StoreFunction, AccessibilityViewCommand,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, InsetsPaddingListener, SuccessHandler, DeferredCallback, CompletionHandler, PayloadTransformer, InstanceFactory,
    SearchView.OnCloseListener, ValueMapper, Function<Any?, Any?>, LoadCallback, ResponseParser, PageScrollListener, ValueSupplier, PermissionResultListener {

    companion object {
        /**
         * Subtracted from the expiry when the computed refresh time would land past it, so the
         * refresh is scheduled one minute before the token expires.
         */
        const val CLOCK_DRIFT_BUFFER_MILLIS = 60000L
    }

    /**
     * Caches a newly issued token and sets its next refresh time. Example: received at 0 with a
     * one-hour lifetime (3,600,000 ms) gives 1,800,000 + 300,000 = 2,100,000, below the 3,600,000
     * expiry, so it stands; an eight-minute token (480,000) gives 540,000, past expiry, so it
     * becomes 480,000 − 60,000 = 420,000.
     */
    override fun onSuccess(result: Any?): TaskResult {
        val controller = target as AppCheckController
        val token = result as IssuedToken
        controller.backgroundExecutor.execute(SwitchRunnable(22, controller, token))
        controller.cachedToken = token
        val refreshManager = controller.refreshManager
        // A ParsedToken already carries its receive time and lifetime; any other token is parsed
        // from its raw form to get them.
        val parsedToken = if (token is ParsedToken) token else ParsedToken.fromRawToken(token.rawToken)
        // refresh halfway through the token's lifetime plus five minutes, but never after it expires
        refreshManager.nextRefreshTimeMillis =
            parsedToken.receivedAtMillis + (parsedToken.expiresInMillis * 0.5).toLong() + 300000L
        val nextRefresh = refreshManager.nextRefreshTimeMillis
        val expiry = parsedToken.receivedAtMillis + parsedToken.expiresInMillis
        if (nextRefresh > expiry) {
            refreshManager.nextRefreshTimeMillis = expiry - CLOCK_DRIFT_BUFFER_MILLIS
        }
        val iterator = controller.tokenListeners.iterator()
        if (iterator.hasNext()) {
            CastHelper.cast(iterator.next())
            throw NullPointerException()
        }
        TokenUtils.process(token)
        for (listener in controller.storageListeners as ArrayList<com.google.firebase.storage.e_2>) {
            requireNotNull(listener)
        }
        return h1_2.i(token)
    }

    /**
     * Kind 4 fills the map from the cursor, kind 17 encodes a session event, and every other kind
     * builds a NamedValue.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            4 -> {
                val map = target as MutableMap<Long, MutableSet<MetadataEntry>>
                // Rows are read from the cursor's current position to its end; the caller owns the
                // cursor, and the results land in the map, so this branch returns null.
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    // Column 0 is the group key; the first row for an id creates its set, so later
                    // rows with the same id join it.
                    var set = map[id]
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    set.add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
            17 -> {
                val event = input as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                Log.d("EventGDTLogger", "Session Event: $encoded")
                return encoded.toByteArray(Charsets.UTF_8)
            }
            else -> {
                val name = input as String
                // The registry is initialised before the NamedValue is constructed.
                ConfigRegistry.ensureInitialized()
                return NamedValue(name)
            }
        }
    }

    override fun onPageScrolled(position: Int, isInternal: Boolean) {
        val pagerView = target as PagerView
        // With no listener set the scroll event is dropped.
        pagerView.s?.onPageScrolled(position, isInternal)
    }

    override fun onLoadComplete(success: Boolean) {
        val isLoaded = target as Ref.BooleanRef
        // Only a successful load changes the flag, so once true it stays true across later calls.
        if (success) {
            isLoaded.element = true
        }
    }

    override fun create(): Any {
        val activity = target as Activity
        return ActivityHolder(activity)
    }

    override fun execute(): Any? {
        // Kind 0 queries the dropped-event table; every other kind reschedules stored delivery
        // contexts.
        when (kind) {
            0 -> {
                val store = target as EventDatabase
                val transform = ObjectStore(6)
                val arguments = HashMap<String, Any>()
                // The query takes no arguments and runs inside a transaction; its result is cast
                // to DroppedEventMetrics.
                return store.runInTransaction(
                    QueryCall(
                        store,
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arguments, transform
                    )
                ) as DroppedEventMetrics
            }
            else -> {
                val contextScheduler = target as ContextScheduler
                val store = contextScheduler.eventStore as EventDatabase
                // The contexts are read in one transaction, then each is passed to the scheduler
                // with the same fixed arguments.
                for (context in store.runInTransaction(MultiTypeHandler(4)) as Iterable<DeliveryContext>) {
                    (contextScheduler.scheduler as WorkScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun onAvailable(provider: LazyProvider<*>) {
        when (kind) {
            11 -> {
                val controller = target as NativeComponentController
                CrashLogger.DEFAULT.debug("Crashlytics native component now available.", null)
                // The component is fetched from the provider only once it is reported available,
                // then published through the controller's holder.
                val component = provider.get() as NativeComponent
                controller.availableComponent.set(component)
            }
            else -> {
                CastHelper.cast(provider.get())
                throw NullPointerException()
            }
        }
    }

    @Throws(JsonException::class)
    override fun parseResponse(status: Int, body: String?, headers: LinkedHashMap<String, String>?): Any? {
        var result: Any? = null
        // Kind 28 parses a channel-creation response; every other kind parses a contact response.
        // Either way a non-success status returns null rather than throwing.
        when (kind) {
            28 -> {
                val builder = target as ChannelRequestBuilder
                if (StatusCodes.isSuccessful(status)) {
                    // A success body without `channel_id` is an error, not a null result.
                    val field = JsonElement.parse(body).requireMap().get("channel_id")
                        ?: throw JsonException("Missing required field: 'channel_id'")
                    // The type is fixed to String, so only the first branch of the `when` is
                    // taken.
                    val type: KClass<*> = String::class
                    val channelId: String = when (type) {
                        String::class -> field.getString() as String
                        Boolean::class -> field.getBoolean(false) as Any as String
                        Long::class -> field.getLong(0L) as Any as String
                        Double::class -> field.getDouble(0.0) as Any as String
                        Int::class -> field.getInt(0) as Any as String
                        JsonArray::class -> field.getList() as Any? as String
                        JsonObject::class -> field.getMap() as Any? as String
                        JsonElement::class -> field as Any as String
                        else -> throw JsonException(
                            androidx.core.app.g_2.g(
                                String::class.java, StringBuilder("Invalid type '"),
                                "' for field 'channel_id'"
                            )
                        )
                    }
                    // With no URI builder the id is not appended, but the location is still built
                    // from the builder.
                    builder.uriBuilder?.appendPath(channelId)
                    val location = builder.build().toString()
                    result = ChannelResult(channelId, location)
                }
                return result
            }
            else -> {
                val client = target as ContactApiClient
                if (StatusCodes.isSuccessful(status)) {
                    val json = JsonElement.parse(body).requireMap()
                    // The contact response is built with the client's clock.
                    result = ContactResponse(json, client.clock)
                }
                return result
            }
        }
    }

    override fun get(): Any? {
        return (target as UAirship).e
    }

    /**
     * Maps the logical start/end padding onto physical left/right and adds the horizontal system
     * insets. Example: left-to-right, start 16 and a left inset of 24 give a left padding of 40;
     * in right-to-left the start padding goes to the right side instead. Top and bottom use the
     * stored padding only, and the insets are returned unconsumed.
     */
    override fun onApplyInsets(view: View, insets: WindowInsetsCompat, padding: RelativePadding): WindowInsetsCompat {
        val contentView = (target as com.google.android.material.search.SearchView).v0
        val isRtl = LayoutUtils.isRtl(contentView)
        val leftExtra = if (isRtl) padding.end else padding.start
        val rightExtra = if (isRtl) padding.start else padding.end
        contentView.setPadding(
            insets.systemWindowInsetLeft + leftExtra, padding.top,
            insets.systemWindowInsetRight + rightExtra, padding.bottom
        )
        return insets
    }

    override fun onClose(): Boolean {
        // Kind 19 closes the custom search view; every other kind hands the close to the search
        // bar view and reports false.
        when (kind) {
            19 -> {
                val view = target as CustomSearchView
                val closeListener = view.f
                // With no close listener the close is reported as not handled.
                val closed = closeListener?.onClose() ?: false
                val backHandler = view.A
                // The flag keeps the back callback from being removed twice, so repeated closes
                // after the first do nothing here.
                if (backHandler.isRegistered) {
                    (backHandler.callback as OnBackPressedCallback).remove()
                    backHandler.isRegistered = false
                }
                return closed
            }
            else -> {
                SearchBarView.k(target as SearchBarView)
                return false
            }
        }
    }

    /**
     * The permission and result arrays are walked by shared index, so a shorter `grantResults`
     * would throw. A result of 0 is PERMISSION_GRANTED.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        val client = target as e_2
        var result = false
        client.x0 = false
        var needsGrant = false
        for (index in permissions.indices) {
            val permission = permissions[index]
            val granted = grantResults[index] == 0
            if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                val callback = client.v0
                if (callback != null) {
                    val origin = client.w0
                    if (origin != null) {
                        // The location answer is given once, after which the callback and origin
                        // are cleared so a later result cannot answer again.
                        if (granted) {
                            callback.invoke(origin, true, false)
                        } else {
                            callback.invoke(origin, false, false)
                        }
                        client.v0 = null
                        client.w0 = null
                    }
                }
            }
            if (permission == "android.permission.RECORD_AUDIO") {
                if (granted) {
                    client.u0?.add("android.webkit.resource.AUDIO_CAPTURE")
                }
                // Set even when denied, so the pending request is still answered, with only the
                // resources that were approved.
                needsGrant = true
            }
            if (permission == "android.permission.CAMERA") {
                if (granted) {
                    client.u0?.add("android.webkit.resource.VIDEO_CAPTURE")
                }
                needsGrant = true
            }
            if (permission == "android.webkit.resource.PROTECTED_MEDIA_ID") {
                if (granted) {
                    client.u0?.add("android.webkit.resource.PROTECTED_MEDIA_ID")
                }
                needsGrant = true
            }
        }
        if (needsGrant) {
            val request = client.t0
            if (request != null) {
                val resources = client.u0
                if (resources != null) {
                    // The request is granted with the collected resources, possibly none, and both
                    // the request and the list are cleared afterwards.
                    request.grant(resources.toArray(arrayOfNulls<String>(0)))
                    client.t0 = null
                    client.u0 = null
                }
            }
        }
        val pending = client.y0
        // Returns true only when nothing is left pending; otherwise the pending entries are passed
        // on and false is returned.
        if (!pending.isEmpty()) {
            client.a(pending)
        } else {
            result = true
        }
        return result
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        when (kind) {
            7 -> {
                val view: View = target as SearchBar
                // The search bar becomes focusable in touch mode only while touch exploration is
                // on.
                view.isFocusableInTouchMode = enabled
            }
            else -> {
                val delegate = target as DropdownIconDelegate
                val autoCompleteView = delegate.autoCompleteView
                if (autoCompleteView != null) {
                    // only a non-editable field changes the end icon's accessibility
                    if (autoCompleteView.inputType == 0) {
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the end icon is
                        // hidden from accessibility while exploration is on and exposed when it is
                        // off.
                        ViewCompat.setImportantForAccessibility(delegate.endIconView, if (enabled) 2 else 1)
                    }
                }
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return (target as BottomSheetDragHandleView).a()
    }

    override fun onComplete(task: TaskResult): Any? {
        // Kind 13 reports a Crashlytics enqueue, kind 14 releases a latch, and every other kind
        // reads a messaging registration token.
        when (kind) {
            13 -> {
                val logger = CrashLogger.DEFAULT
                val sent: Boolean
                if (task.isSuccessful()) {
                    val report = task.getResult() as QueuedReport
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId, null)
                    val reportFile = report.reportFile
                    // The report counts as sent even when its file cannot be deleted; only the log
                    // level differs.
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path, null)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    sent = true
                } else {
                    logger.warn("Crashlytics report could not be enqueued to DataTransport", task.getException())
                    sent = false
                }
                return sent
            }
            14 -> {
                val latch = target as CountDownLatch
                // Counted down whatever the task's outcome, so a thread waiting on the latch
                // always resumes.
                latch.countDown()
                return null
            }
            else -> {
                // A missing result bundle is treated as the service being unavailable.
                val bundle = task.getResultOrNull() as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
                var token = bundle.getString("registration_id")
                // A `registration_id` is preferred; otherwise an `unregistered` value is returned
                // in its place.
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val error = bundle.getString("error")
                        // An error of "RST" becomes INSTANCE_ID_RESET, any other error text
                        // becomes the exception message, and a bundle with neither token nor error
                        // is logged and reported as SERVICE_NOT_AVAILABLE.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }
}
