/*
 * Packs many unrelated one-argument callbacks into a single Function1, where the kind field picks
 * the behaviour and the target field holds the object that behaviour closes over. Calling invoke
 * casts the argument and the target to the types that kind expects. It then either forwards to a
 * player, analytics, search-bar or layout object, or returns a new state value built from the
 * input. The helpers applyTo, reduceForm, reducePager and the String invoke group related kinds,
 * so a kind number is checked twice: once in the main switch and again inside the helper. A target
 * or argument of the wrong type for its kind ends in a ClassCastException.
 */
package callbacks

import actions.StateValue

import app.surrogate.ScheduleSurrogate

import android.view.View

import com.bitmovin.analytics.data.persistence.EventDatabase
import com.bitmovin.analytics.data.persistence.Transaction
import com.bitmovin.analytics.features.httprequesttracking.HttpRequest
import com.bitmovin.analytics.features.httprequesttracking.OnDownloadFinishedEventListener
import com.bitmovin.analytics.features.httprequesttracking.OnDownloadFinishedEventObject
import com.bitmovin.media3.datasource.DataSpec
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.offline2.d_2
import com.bitmovin.player.core.serializers.i_2
import com.swmansion.rnscreens.CustomSearchView
import com.swmansion.rnscreens.SearchBarView
import com.urbanairship.android.layout.reporting.j_2
import com.urbanairship.android.layout.reporting.k_2
import com.urbanairship.android.layout.view.ImageButtonView
import com.urbanairship.android.layout.view.LabelButtonView
import com.urbanairship.android.layout.view.LabelView
import com.urbanairship.android.layout.view.PagerView
import com.urbanairship.android.layout.view.ScoreView
import com.urbanairship.android.layout.view.TextInputView
import com.urbanairship.android.layout.widget.CheckableView
import com.urbanairship.android.layout.widget.CropImageView
import com.urbanairship.android.layout.widget.TouchAwareWebView

import context.AppContextHolder

import display.DisplayValue

import entries.EntrySource

import events.EventSink

import gestures.GestureEvent

import kotlin.jvm.internal.Lambda

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import listeners.GestureRelay

import messages.QueuedMessage

import models.ChoiceModel
import models.PagerModel
import models.ProgressModel
import models.SelectionModel
import models.ToggleModel

import nodes.ContentNode
import nodes.EndNode
import nodes.NodeTree
import nodes.ParentNode

import results.CollectedEntries
import app.config.RemoteEntries

import search.SearchViewWrapper

import state.LayoutState
import state.PagerState
import state.PlayerState2
import state.SelectionState

// One callback class serving several call sites; kind selects the behaviour.
class ClosureAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached from kinds 6 to 9. Kind 6 moves the viewing direction by a Vector3. Kind 9, like any
     * kind not named here, takes the else branch and treats target as a ViewingDirection to set
     * outright.
     */
    fun applyTo(api: VrApi) {
        when (kind) {
            6 -> api.moveViewingDirection(target as Vector3)
            7 -> api.setVrRenderer(target as VrRenderer)
            8 -> api.setOrientationProvider(target as OrientationProvider)
            else -> api.setViewingDirection(target as ViewingDirection)
        }
    }

    /**
     * Reached from kinds 16 and 17, and 17 falls into the else branch. Both pass state.update a
     * record built from the model's identifier and the negation of isOptional, so a model with
     * isOptional false yields true there.
     */
    fun reduceForm(state: PlayerState2): PlayerState2 {
        when (kind) {
            16 -> {
                val base = target as ToggleModel
                return state.update(j_2(base.identifier, null, !base.isOptional, base.attribute, DisplayValue.DEFAULT))
            }
            else -> {
                val base = target as ChoiceModel
                return state.update(k_2(base.identifier, null, !base.isOptional))
            }
        }
    }

    /**
     * Reached from kinds 13 and 14. Both return copies, so the incoming PagerState is left as it
     * was.
     */
    fun reducePager(state: PagerState): PagerState {
        when (kind) {
            13 -> {
                val pager = target as PagerModel
                val pageIds = pager.items.map { it.id }
                // isSinglePage is true for zero or one page, so an empty pager also counts as
                // single-page.
                val withPages = state.copy(isSinglePage = pageIds.size <= 1, pageIds = pageIds)
                // pageDelays lines up index by index with items. For items [A with actions, B
                // without], it is [delay of what AppContextHolder.firstOf returns for A's actions,
                // null]. A null from firstOf also gives null.
                return withPages.copy(pageDelays = pager.items.map { item -> item.actions?.let { AppContextHolder.firstOf(it) }?.delay })
            }
            else -> {
                val reducer = target as ProgressModel
                // Progress is a whole percentage, truncated toward zero: elapsed 30 of duration
                // 120 gives 3000 / 120 = 25.
                return state.copy(progress = (reducer.elapsed() * 100L / reducer.duration).toInt())
            }
        }
    }

    /**
     * Kinds 18 to 25, except 23, set the label on the matching view type. Kind 26, and any other
     * kind reaching here, takes the else branch and labels the inner view of a CheckableView.
     */
    fun invoke(label: String) {
        when (kind) {
            18 -> (target as ImageButtonView).setContentDescription(label)
            19 -> (target as LabelButtonView).setContentDescription(label)
            20 -> (target as LabelView).setContentDescription(label)
            // Only the crop image view is also marked important for accessibility here, so screen
            // readers announce it.
            21 -> (target as CropImageView).apply {
                contentDescription = label
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            22 -> (target as TouchAwareWebView).setContentDescription(label)
            24 -> (target as ScoreView).setContentDescription(label)
            25 -> (target as TextInputView).setContentDescription(label)
            else -> (target as CheckableView).getCheckableView().a.setContentDescription(label)
        }
    }

    /**
     * Main entry point. The named kinds run from 0 to 28, and any other value, negatives included,
     * treats the argument as a QueuedMessage. Kinds that only cause a side effect return Unit.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val listener = p0 as OnDownloadFinishedEventListener
                // Kind 0 wraps the captured HttpRequest in an event object for each listener it is
                // invoked with. DownloadFinishedTask builds its callbacks this way.
                listener.a(OnDownloadFinishedEventObject(target as HttpRequest))
                return Unit
            }
            1 -> {
                val transaction = p0 as Transaction
                EventDatabase.a(target as EventDatabase, transaction.a)
                return Unit
            }
            2 -> {
                val spec = p0 as DataSpec
                val identifier = target as ResourceIdentifierCallback
                // The key is h when that is non-null, and otherwise the string form of a_5. That
                // key is what the identifier callback receives.
                val key = spec.h ?: spec.a_5.toString()
                checkNotNull(key)
                return identifier.createResourceIdentifier(key)
            }
            3 -> {
                val offlineState = p0 as com.bitmovin.player.core.q1.h_2
                val player = target as com.bitmovin.player.core.l1.a_2
                // Returns false only when offlineState.a is a b_2, after storing
                // d_2.a(offlineState.b) into player.k. Any other state leaves player untouched and
                // returns true.
                var handled = false
                if (offlineState.a is com.bitmovin.player.core.q1.b_2) {
                    player.k = d_2.a(offlineState.b)
                    handled = true
                }
                return !handled
            }
            4 -> {
                val percentage = (p0 as Number).toFloat()
                val node = target as com.bitmovin.player.core.l1.c
                node.f?.z(percentage)
                // At 100 or above, the extra calls run on every such invocation, not just the
                // first, so a repeated 100 repeats them. Below 100, only z receives the value.
                if (percentage >= 100.0f) {
                    node.f?.d()
                    node.o.b()
                }
                return Unit
            }
            5 -> {
                val props = p0 as ClassSerialDescriptorBuilder
                val self = target as ScheduleSurrogate
                // Adds one element per item, named by its index "0", "1" and so on, each with
                // descriptor i_2.b, no annotations and not optional. An empty items list adds
                // none.
                self.items.forEachIndexed { index, _ ->
                    props.element(index.toString(), i_2.b, emptyList(), false)
                }
                return Unit
            }
            6, 7, 8, 9 -> {
                applyTo(p0 as VrApi)
                return Unit
            }
            10 -> {
                val entry = p0 as Event
                val fwd = target as com.bitmovin.player.ui.web.b.b_2
                fwd.c(entry)
                return Unit
            }
            11 -> {
                val search = p0 as CustomSearchView
                val bar = target as SearchBarView
                // The wrapper is created only on the first call. Later calls keep that first
                // wrapper even if a different search view is passed.
                if (bar.A0 == null) {
                    bar.A0 = SearchViewWrapper(search)
                }
                bar.s()
                // Focus and expansion happen only when auto-focus is on and both
                // SearchBarView.l(bar) and its D0 are present.
                if (bar.getAutoFocus()) {
                    SearchBarView.l(bar)?.let { host ->
                        host.D0?.let {
                            it.setIconified(false)
                            it.requestFocusFromTouch()
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val state = p0 as LayoutState
                val reducer = target as StateValue
                val pair = Pair(reducer.key, reducer.value)
                // Builds a fresh LayoutState from the old values plus the key/value pair, so the
                // state passed in is not modified.
                return LayoutState(state.values + pair)
            }
            13, 14 -> {
                return reducePager(p0 as PagerState)
            }
            15 -> {
                val session = p0 as SelectionState
                val base = target as SelectionModel
                // Only the range bounds are replaced; the rest of the selection state is copied
                // unchanged.
                return session.copy(rangeStart = base.rangeStart, rangeEnd = base.rangeEnd)
            }
            16, 17 -> {
                return reduceForm(p0 as PlayerState2)
            }
            18, 19, 20, 21, 22, 24, 25, 26 -> {
                invoke(p0 as String)
                return Unit
            }
            23 -> {
                val event = p0 as GestureEvent
                val pager = target as PagerView
                val gestureListener = pager.gestureListener
                // With no gesture listener, the event is dropped. A listener that is not a
                // GestureRelay, or whose sink is not an EventSink, fails the cast.
                if (gestureListener != null) {
                    ((gestureListener as GestureRelay).sink as EventSink).emit(event)
                }
                return Unit
            }
            27 -> {
                val store = target as EntrySource
                val imageUrls = mutableListOf<String>()
                val iconUrls = mutableListOf<String>()
                val contentDescriptions = mutableListOf<String>()
                // Gathers lists from every entry in order. An entry whose list is null adds
                // nothing to that list.
                for (entry in store.entries()) {
                    val items = entry.imageUrls
                    if (items != null) {
                        imageUrls.addAll(items)
                    }
                    val icons = entry.iconUrls
                    if (icons != null) {
                        iconUrls.addAll(icons)
                    }
                    val descriptions = entry.contentDescriptions
                    if (descriptions != null) {
                        contentDescriptions.addAll(descriptions)
                    }
                }
                // takeUnless turns an empty list into null, so if no entry had icon URLs, iconUrls
                // is null rather than empty.
                return CollectedEntries(
                    imageUrls.takeUnless { it.isEmpty() },
                    iconUrls.takeUnless { it.isEmpty() },
                    contentDescriptions.takeUnless { it.isEmpty() }
                )
            }
            28 -> {
                val viewId = p0 as String
                val store = target as NodeTree
                // A missing current display and a viewId mismatch both give all-null entries.
                // Otherwise the three lists are returned even when empty, unlike kind 27.
                val display = store.current() ?: return RemoteEntries(null, null, null)
                val nodes = store.children().map { it.node }
                if (viewId != display.viewId) return RemoteEntries(null, null, null)
                var parentId: String? = null
                val imageUrls = mutableListOf<String>()
                val iconUrls = mutableListOf<String>()
                val contentDescriptions = mutableListOf<String>()
                // Children are walked in order, and collection stops at the first EndNode or at a
                // ParentNode that breaks the parent rules. Content seen before the stop is kept.
                for (node in nodes) {
                    if (node is EndNode) break
                    if (node is ParentNode) {
                        // Unless the display allows any parent, every ParentNode must match the
                        // display's parentId. Separately, all ParentNodes must share the parentId
                        // of the first one seen, so ids P, P, Q stop at Q.
                        if (!display.allowsAnyParent && display.parentId != node.parentId) break
                        if (parentId != null && parentId != node.parentId) break
                        parentId = node.parentId
                    }
                    // A node that passed the parent checks above still adds content here if it is
                    // also a ContentNode.
                    if (node is ContentNode) {
                        node.imageUrls?.let { imageUrls.addAll(it) }
                        node.iconUrls?.let { iconUrls.addAll(it) }
                        node.contentDescriptions?.let { contentDescriptions.addAll(it) }
                    }
                }
                return RemoteEntries(imageUrls, iconUrls, contentDescriptions)
            }
            else -> {
                val message = p0 as QueuedMessage
                val queue = message.window
                // A message without a window always counts as eligible. Otherwise eligibility
                // depends on whether the window contains the current time in milliseconds.
                return queue?.contains(System.currentTimeMillis()) ?: true
            }
        }
    }
}
