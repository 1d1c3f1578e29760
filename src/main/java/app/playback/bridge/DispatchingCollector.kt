/*
 * Turns one of three targets into a single flow collector, chosen by the kind code. Kind 0 feeds
 * window information to a SourceTimeShiftTracker. Kind 1 turns pager data into a page-view report.
 * Any other kind renders preference center state into a fragment's views and adapter. The same
 * kind code picks both the emit behavior and the function reference used for equality, so the two
 * must change together. The target is cast on each call, so a target that does not fit its kind
 * fails with ClassCastException at that point.
 */
package app.playback.bridge

import android.view.View
import com.bitmovin.player.core.playback3.SourceTimeShiftTracker
import com.bitmovin.player.core.playback3.WindowInfo
import com.urbanairship.android.layout.reporting.PagerData
import com.urbanairship.android.layout.reporting.d_2
import com.urbanairship.preferencecenter.ui.PreferenceCenterFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import layout.actions.PagerReporter
import layout.events.PagerViewEvent
import preferencecenter.EmptyItem
import preferencecenter.HeaderItem
import preferencecenter.LoadingItem
import preferencecenter.PreferenceCenterAdapter
import preferencecenter.PreferenceCenterState
import preferencecenter.SectionItem

// Flow collector forwarding each value to one of three bound member functions, selected by kind.
internal class DispatchingCollector(
	private val target: Any,
	private val kind: Int,
) : FlowCollector<Any?>, FunctionAdapter {
	/**
	 * A new reference is built on each access; AdaptedFunctionReference equality compares
	 * receiver, owner, name and signature, so equals and hashCode still work without caching it.
	 */
	override val functionDelegate: Function<*>
		get() = when (kind) {
			0 -> AdaptedFunctionReference(
				2, target as SourceTimeShiftTracker, SourceTimeShiftTracker::class.java, "updateLastKnownDuration",
				"updateLastKnownDuration(Lcom/bitmovin/player/core/time/WindowInformation;)V", 4
			)
			1 -> AdaptedFunctionReference(
				2, target as PagerReporter, PagerReporter::class.java, "reportPageView",
				"reportPageView(Lcom/urbanairship/android/layout/reporting/PagerData;)V", 4
			)
			else -> AdaptedFunctionReference(
				2, target as PreferenceCenterFragment, PreferenceCenterFragment::class.java, "render",
				"render(Lcom/urbanairship/preferencecenter/ui/PreferenceCenterViewModel\$State;)V", 4
			)
		}

	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> (target as SourceTimeShiftTracker).updateLastKnownDuration(value as WindowInfo?)
			1 -> {
				val pagerData = value as PagerData
				val reporter = target as PagerReporter
				// The event pairs the pager data with a value from the reporter's data provider,
				// whose data must be a d_2; the report gets a copy of the config with pagerData
				// replaced.
				val event = PagerViewEvent(pagerData, (reporter.dataProvider.data as d_2).a())
				reporter.report(event, reporter.config.copy(pagerData = pagerData))
			}
			else -> {
				val state = value as PreferenceCenterState
				val fragment = target as PreferenceCenterFragment
				when (state) {
					is LoadingItem -> {
						// Shows only the loading view and clears the adapter so that older items
						// do not remain behind it.
						fragment.views.contentView.visibility = View.GONE
						fragment.views.emptyView.visibility = View.GONE
						fragment.views.loadingView.visibility = View.VISIBLE
						fragment.i().update(emptyList(), emptySet(), emptyMap())
					}
					is EmptyItem -> {
						// Leaves the adapter contents as they are and shows only the empty view.
						fragment.views.contentView.visibility = View.GONE
						fragment.views.loadingView.visibility = View.GONE
						fragment.views.emptyView.visibility = View.VISIBLE
					}
					is SectionItem -> {
						val section = state as SectionItem
						val title = section.title
						val adapter: PreferenceCenterAdapter = fragment.i()
						val headerEmpty = title.isNullOrBlank()
						val subtitle = section.subtitle
						// A header exists only when the title or the subtitle is not blank; for
						// example, title "  " with subtitle null gives no header, while title null
						// with subtitle "x" gives HeaderItem(null, "x").
						val key: HeaderItem? = if (headerEmpty && subtitle.isNullOrBlank()) null else HeaderItem(title, subtitle)
						run update@{
							if (key != null) {
								val currentHeader = adapter.currentHeader
								// A matching header skips the whole header step, but the section
								// content below is still updated.
								if (currentHeader != null && currentHeader.matches(key)) {
									return@update
								}
							}
							adapter.currentHeader = key
							// With an empty list, only currentHeader is stored; otherwise a
							// leading HeaderItem is dropped and the new header is put at index 0
							// of a copy before it is submitted.
							if (!adapter.currentList.isEmpty()) {
								val list = adapter.currentList.toMutableList()
								// Replace a leading header with the new one
								if (list.firstOrNull() is HeaderItem) {
									if (list.isEmpty()) {
										throw NoSuchElementException("List is empty.")
									}
									list.removeAt(0)
								}
								if (key != null) {
									list.add(0, key)
									adapter.submitList(list)
								}
							}
						}
						// The content update runs after any header change, and then only the
						// content view is made visible.
						fragment.i().update(section.first, section.second, section.third)
						fragment.views.emptyView.visibility = View.GONE
						fragment.views.loadingView.visibility = View.GONE
						fragment.views.contentView.visibility = View.VISIBLE
					}
				}
			}
		}
	}

	// Two collectors are equal iff they forward to the same function reference.
	override fun equals(other: Any?): Boolean =
		other is FlowCollector<*> && other is FunctionAdapter &&
			functionDelegate == (other as FunctionAdapter).functionDelegate

	/**
	 * Hashes the same delegate that equals compares, so the two stay consistent.
	 */
	override fun hashCode(): Int = functionDelegate.hashCode()
}
