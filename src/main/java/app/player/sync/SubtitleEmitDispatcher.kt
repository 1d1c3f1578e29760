/*
 * A single FlowCollector implementation serves several unrelated collection sites, and the kind
 * fixed at construction selects which branch of emit handles each value. The source and target
 * objects are cast to whatever that branch needs. Some branches forward a value, possibly
 * transformed or filtered, to a downstream collector held in source or target. Others act on it
 * directly: they launch action handling, report a form display, dispatch pager or button events,
 * or broadcast a channel creation. Any kind without its own branch treats the value as a
 * subscription count.
 */
package app.player.sync

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.Preferences
import center.ActionHandler
import center.CenterAction
import center.CenterViewModel
import center.ContentState
import center.StateChange
import channel.ChannelListener
import channel.ChannelRegistrar
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.subtitle.i_2
import com.bitmovin.player.core.subtitle.n_2
import com.urbanairship.UALog
import com.urbanairship.UAirship
import config.CenterConfig
import config.ConditionState
import events.FormDisplayEvent
import forms.ButtonEvent
import forms.FormState
import forms.FormUpdate
import forms.PagerEvent
import items.CenterItems
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import lambdas.SharedLambdas
import layout.ButtonEventHandler
import layout.FormController
import layout.PagerEventHandler
import logs.LogMessages
import prefs.PreferenceKeys
import prefs.PreferenceSource
import prefs.PreferenceValue
import rules.EventRules
import session.SessionState
import status.StatusStore
import status.StatusValue
import support.Casts
import updates.EventUpdate
import util.CollectionUtils

/**
 * Flow collector whose handling of each value is selected by [kind];
 * [source] and [target] hold the objects that handling works on.
 */
internal class SubtitleEmitDispatcher(
    private val kind: Int,
    private val source: Any?,
    private val target: Any?,
) : FlowCollector<Any?> {
    /**
     * The casts are unchecked, so a dispatcher built with a kind that does not match its source
     * and target types fails with ClassCastException at the first emit, not at construction.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The ref is updated before the downstream emit, so code reading it already sees this
            // value while that emit is suspended.
            11 -> {
                (source as Ref.ObjectRef<Any?>).element = value
                (target as FlowCollector<Any?>).emit(value)
            }
            1 -> {
                val collector = source as FlowCollector<Any?>
                val preferences = value as Preferences
                target as PreferenceSource
                // A preferences snapshot without VALUE_KEY yields PreferenceValue(null), because a
                // DataStore Preferences lookup returns null for a missing key.
                collector.emit(PreferenceValue(preferences[PreferenceKeys.VALUE_KEY] as String?))
            }
            9 -> {
                val action = value as CenterAction
                // Each action is launched as its own coroutine in the scope, so emit returns
                // without waiting for the handler to finish.
                UALog.v("< " + action)
                (source as CoroutineScope).launch(
                    block = ActionHandler(target as CenterViewModel, action, null),
                )
            }
            12 -> {
                val snapshot = value as SessionState?
                val tracker = source as com.facebook.soloader.q_2
                // The body runs when f is already set or when the snapshot differs from the state
                // held in target. Null equals only a null target here. Once the body completes, f
                // stays true and every later value passes this check.
                if (tracker.f || snapshot != target as SessionState?) {
                    val iterator = (tracker.t0 as List<*>).iterator()
                    if (iterator.hasNext()) {
                        Casts.requireListener(iterator.next())
                        throw NullPointerException()
                    }
                    tracker.f = true
                }
            }
            2 -> {
                val collector = source as FlowCollector<Any?>
                // The stored status is read again for every value, falling back to
                // NOTIFICATION_STATUS_FALLBACK when unset, so only statuses differing from the
                // current stored one are forwarded.
                if (value as StatusValue? !=
                    (target as StatusStore).read("NOTIFICATION_STATUS", SharedLambdas.NOTIFICATION_STATUS_FALLBACK) as StatusValue?
                ) {
                    collector.emit(value)
                }
            }
            3 -> {
                val collector = source as FlowCollector<Any?>
                // Each update is paired with the form state current at the moment of emission, not
                // with the state at construction.
                collector.emit(Pair(value as FormUpdate?, (target as FormController).formState.current()))
            }
            8 -> {
                val collector = source as FlowCollector<Any?>
                // Values equal to the target string fixed at construction are dropped. For
                // example, with target "a", the sequence "a", "b", "a" forwards only "b".
                if (value as String? != target as String?) {
                    collector.emit(value)
                }
            }
            4 -> {
                val state = value as FormState
                // The report happens at most once. After it, the state is marked with
                // FORM_DISPLAY_REPORTED and the target scope is cancelled. A state with no
                // displayed inputs is only logged, so the next state gets another chance.
                if (!state.isDisplayReported) {
                    if (!state.displayedInputs.isEmpty()) {
                        val formInfo = state.toFormInfo()
                        val controller = source as FormController
                        val event = FormDisplayEvent(formInfo)
                        controller.report(event, controller.reportingContext.copy(formInfo))
                        controller.formState.update(SharedLambdas.FORM_DISPLAY_REPORTED)
                        (target as CoroutineScope).cancel("Successfully reported form display.")
                    } else {
                        UALog.v("Skipped form display reporting! No inputs are currently displayed.")
                    }
                }
            }
            0 -> {
                val track = value as SubtitleTrack?
                val tracks = source as i_2
                val currentTrack = tracks.A
                val wasControlled = currentTrack?.y0 is n_2
                // A null track, or one whose y0 is not n_2, still replaces A but receives no
                // controller.
                val controlledTrack = track?.y0 as? n_2
                controlledTrack?.f = target as SubtitleTrackController
                tracks.A = track
            }
            5 -> {
                val event = value as PagerEvent
                val handler = source as PagerEventHandler
                // The update is posted for every event, while dispatch happens only when
                // EventRules.shouldDispatch accepts the target list.
                handler.updates.post(EventUpdate(5, event, handler))
                if (EventRules.shouldDispatch(target as List<*>)) {
                    handler.dispatch(2, CollectionUtils.copyOf(event.pageIds))
                }
            }
            6 -> {
                val event = value as ButtonEvent
                val handler = source as ButtonEventHandler
                handler.updates.post(EventUpdate(6, event, handler))
                if (EventRules.shouldDispatch(target as List<*>)) {
                    // This mirrors kind 5, but it passes the event's actions instead of its page
                    // ids.
                    handler.dispatch(2, event.actions)
                }
            }
            7 -> {
                val channelId = value as String
                val registrar = source as ChannelRegistrar
                val config = registrar.runtimeConfig.get()
                // The broadcast is restricted to the app's own package and category, so it does
                // not reach other applications.
                if (config.broadcastChannelCreated) {
                    val packageName = UAirship.getPackageName()
                    val intent = Intent("com.urbanairship.CHANNEL_CREATED")
                        .setPackage(packageName)
                        .addCategory(UAirship.getPackageName())
                        .putExtra("channel_id", channelId)
                    try {
                        (target as Context).sendBroadcast(intent)
                    } catch (e: Exception) {
                        // A failed broadcast is logged and not rethrown, so the listeners below
                        // are still notified.
                        UALog.e(e, LogMessages.CHANNEL_INTENT_FAILED)
                    }
                }
                // The iterator of a CopyOnWriteArrayList walks a snapshot, so listeners added or
                // removed during a callback do not affect this pass.
                val iterator = (registrar.listeners as CopyOnWriteArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as ChannelListener).onChannelCreated(channelId)
                }
            }
            10 -> {
                val collector = source as FlowCollector<Any?>
                val triple = value as Triple<*, *, *>
                val config = triple.first as CenterConfig
                val subscriptions = triple.second as Set<*>
                val map = triple.third as Map<*, *>
                val services = (target as CenterViewModel).services
                // The condition state comes from the push manager at the time of each value, so
                // the filtered items follow its current state.
                val conditionState = ConditionState((services.pushManager as com.urbanairship.push.a_2).k().a())
                val items = CenterItems.toListItems(CenterItems.filterFor(config, conditionState))
                val header = config.header
                collector.emit(
                    StateChange(ContentState(
                        config,
                        items,
                        header.title,
                        header.subtitle,
                        subscriptions,
                        map,
                        conditionState,
                    )),
                )
            }
            else -> emitStartOnSubscription((value as Number).toInt())
        }
    }

    /** Emits [SharingCommand.START] once, on the first positive subscription count. */
    suspend fun emitStartOnSubscription(count: Int) {
        val ref = source as Ref.BooleanRef
        // For counts 0, 2, 1, 3, START is emitted once, at 2. Zero never emits. Because the flag
        // lives in a shared ref, every dispatcher holding the same ref emits START at most once
        // between them.
        if (count > 0 && !ref.element) {
            ref.element = true
            (target as FlowCollector<Any?>).emit(SharingCommand.START)
        }
    }
}
