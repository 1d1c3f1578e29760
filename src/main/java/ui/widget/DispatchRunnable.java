/*
 * Packs many unrelated deferred actions into one Runnable. The int type fixed at construction
 * picks the action run performs, and target is cast to the class that action expects, so a type
 * paired with the wrong target throws ClassCastException when run. Each action runs on whichever
 * thread executes the instance. Type 22 uses retryPendingEvents, type 24 re-posts the
 * rescheduler's own retry instance on failure, and types without a case fall to the default call.
 */
package ui.widget;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.l_2;
import com.facebook.soloader.u_2;
import com.google.firebase.storage.s_2;
import com.reactnativepagerview.NestedScrollableHost;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import com.swmansion.rnscreens.ScreenContainer;
import com.swmansion.rnscreens.ScreenFragment;
import com.taboolareactnativetaboola.TaboolaModule;
import com.urbanairship.UALog;
import com.urbanairship.job.SchedulerException;

import analytics.PendingEventStore;
import channel.RegistrationHandler;
import display.AdapterWrapper;
import engine.ScheduleDispatcher;
import engine.ScheduleEngine;
import entities.EventEntity;
import gesture.TouchRootHolder;
import handlers.GestureHandler;
import handlers.HoverHandler;
import handlers.LongPressHandler;
import handlers.PanHandler;
import handlers.SwipeHandler;
import handlers.TapHandler;
import holders.InsetsViewHolder;
import installations.InstallationRegistrar;
import io.invertase.notifee.h_2;
import jobs.JobRescheduler;
import messages.DisplayController;
import messaging.IntentRequest;
import monitor.StateMonitor;
import permissions.PermissionResult;
import permissions.PermissionStatus;
import schedules.ScheduleData;
import schedules.ScheduleEntry;
import screens.FragmentWrapper;
import storage.EventDao;
import app.task.TopicOperationQueue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable implements Runnable {

    /**
     * Values 0 to 28 have their own case in run; any other value takes the default branch.
     */
    public final int type;

    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Copies and clears the pending list under the lock, then inserts without holding it, so
     * producers are not blocked during database writes. An event whose insert throws
     * SQLiteException is appended back under the lock. It lands after any events queued meanwhile
     * and is tried again on the next retry.
     */
    private void retryPendingEvents() {
        final PendingEventStore holder = (PendingEventStore)target;
        ArrayList<EventEntity> events;
        synchronized (holder.lock) {
            events = new ArrayList<>(holder.pendingEvents);
            holder.pendingEvents.clear();
        }
        for (EventEntity event : events) {
            try {
                ((EventDao)holder.dao).insert(event);
            } catch (SQLiteException ex) {
                UALog.v(ex);
                synchronized (holder.lock) {
                    holder.pendingEvents.add(event);
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ((ChannelMapper)target).animateIcon(true);
                break;
            case 1: {
                final PlayerComponent component = (PlayerComponent)target;
                // The end icon's checked state and the dirty flag both follow whether the dropdown
                // popup is showing right now.
                final boolean popupShowing = component.autoCompleteTextView.isPopupShowing();
                component.setEndIconChecked(popupShowing);
                component.dropdownPopupDirty = popupShowing;
                break;
            }
            case 2:
                ((InstallationRegistrar)target).registerOrRefresh(false);
                break;
            case 3: {
                final TopicOperationQueue queue = (TopicOperationQueue)target;
                // Holding the queue's lock keeps the items unchanged while they are written. Each
                // item is followed by the separator, so items a and b with separator "," are
                // stored as "a,b," with a trailing separator.
                synchronized ((ArrayDeque)queue.items) {
                    final SharedPreferences.Editor editor = ((SharedPreferences)queue.preferences).edit();
                    final String key = (String)queue.key;
                    final StringBuilder builder = new StringBuilder();
                    for (String item : (ArrayDeque<String>)queue.items) {
                        builder.append(item);
                        builder.append((String)queue.separator);
                    }
                    // commit writes synchronously on this thread.
                    editor.putString(key, builder.toString()).commit();
                }
                break;
            }
            case 4: {
                final IntentRequest request = (IntentRequest)target;
                // Completing the request with a null result releases whatever waits on it, even
                // though the intent was not fully processed.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                request.completion.setResult(null);
                break;
            }
            case 5: {
                final s_2 task = (s_2)target;
                try {
                    task.A();
                } finally {
                    task.u();
                }
                break;
            }
            case 6:
                ((NestedScrollableHost)target).setDidSetInitialIndex(true);
                break;
            case 7:
                ((SwipeHandler)target).fail();
                break;
            case 8:
                ((HoverHandler)target).onTimeout();
                break;
            case 9:
                ((LongPressHandler)target).activate(false);
                break;
            case 10:
                ((PanHandler)target).activate(false);
                break;
            case 11:
                ((TapHandler)target).fail();
                break;
            case 12:
                RNGestureHandlerModule.a((RNGestureHandlerModule)target);
                break;
            case 13: {
                final TouchRootHolder root = (TouchRootHolder)target;
                final GestureHandler handler = root.rootHandler;
                // Only a root handler in state 2 is activated and then ended; with any other
                // state, or no handler, nothing happens.
                if (handler != null && handler.state == 2) {
                    handler.activate(false);
                    handler.end();
                }
                break;
            }
            case 14:
                ((l_2)target).b();
                break;
            case 15:
                ((ScreenContainer)target).g();
                break;
            case 16: {
                final FragmentWrapper wrapper = (FragmentWrapper)target;
                // A null wrapper is skipped rather than dereferenced.
                if (wrapper != null)
                    ((ScreenFragment)wrapper).m().bringToFront();
                break;
            }
            case 17:
                TaboolaModule.d((ReadableMap)target);
                break;
            case 18:
                ((UIManagerModule)target).getUIImplementation().e(-1);
                break;
            case 19: {
                final RecyclerView.ViewHolder holder = (InsetsViewHolder)target;
                ViewCompat.requestApplyInsets(holder.itemView);
                break;
            }
            case 20: {
                final ScheduleEngine scheduler = (ScheduleEngine)target;
                // Loads only schedules in execution state 1, and sorts them with the engine's
                // priority comparator when there are at least two.
                final int[] states = new int[] {1};
                final List<ScheduleEntry> schedules = scheduler.dao.getSchedulesWithStates(states);
                if (!schedules.isEmpty()) {
                    if (schedules.size() > 1)
                        Collections.sort(schedules, scheduler.priorityComparator);
                    Iterator<ScheduleEntry> iterator;
                    ScheduleEntry schedule;
                    ScheduleData data;
                    iterator = schedules.iterator();
                    while (iterator.hasNext()) {
                        schedule = iterator.next();
                        data = schedule.schedule;
                        // The stored state is checked again for each entry; any other state is
                        // logged and the entry skipped.
                        if (data.executionState != 1) {
                            UALog.e("Unable to execute schedule when state is %s scheduleID: %s", data.executionState, data.scheduleId);
                            continue;
                        }
                        if (ScheduleEngine.isExpired(schedule)) {
                            scheduler.handleExpired(schedule);
                            continue;
                        }
                        // The check runs on mainHandler while this thread blocks until the latch
                        // counts down. So this case must not run on the thread serving
                        // mainHandler, or the await never returns.
                        final CountDownLatch latch = new CountDownLatch(1);
                        final u_2 u_ = new u_2(scheduler, data.scheduleId, data.group, schedule, latch);
                        scheduler.mainHandler.post(u_);
                        try {
                            latch.await();
                        } catch (InterruptedException ex) {
                            UALog.e(ex, "Failed to execute schedule. ", new Object[0]);
                            // Restores the interrupt flag; the result fields are still inspected
                            // afterwards.
                            Thread.currentThread().interrupt();
                        }
                        // A non-null t0 counts as a failed check, so the schedule is deleted and
                        // listeners are told it was cancelled.
                        if (u_.t0 != null) {
                            UALog.e("Failed to check conditions. Deleting schedule: %s", data.scheduleId);
                            scheduler.dao.delete(data);
                            scheduler.notifyCancelled(Collections.singleton(schedule));
                            continue;
                        }
                        // A null f0 counts as 0 (not ready). Outcomes map to states: -1 sets 6 and
                        // re-prepares, 1 sets 2, and 2 sets 0. A result of 0, or any unlisted
                        // value, leaves the schedule as it is.
                        switch (u_.f0 == null ? 0 : (Integer) u_.f0) {
                            case -1:
                                UALog.v("Schedule invalidated: %s", data.scheduleId);
                                ScheduleEngine.setExecutionState(schedule, 6);
                                scheduler.dao.update(data, schedule.triggers);
                                // The schedule is read back from the dao after the update, so
                                // preparation works on the stored version.
                                scheduler.prepareSchedules(Collections.singletonList(scheduler.dao.getSchedule(data.scheduleId)));
                                continue;
                            case 0:
                                UALog.v("Schedule not ready for execution: %s", data.scheduleId);
                                continue;
                            case 1:
                                UALog.v("Schedule executing: %s", data.scheduleId);
                                ScheduleEngine.setExecutionState(schedule, 2);
                                scheduler.dao.update(data, schedule.triggers);
                                continue;
                            case 2:
                                UALog.v("Schedule execution skipped: %s", data.scheduleId);
                                ScheduleEngine.setExecutionState(schedule, 0);
                                scheduler.dao.update(data, schedule.triggers);
                                continue;
                        }
                    }
                }
                break;
            }
            case 21:
                ((ScheduleDispatcher)target).dispatch(4);
                break;
            case 22:
                retryPendingEvents();
                break;
            case 23: {
                final AdapterWrapper wrapper = (AdapterWrapper)target;
                try {
                    wrapper.adapter.onDisplayFinished();
                } catch (Exception ex) {
                    // The exception is logged, not thrown to the thread running this.
                    UALog.e(ex, "AdapterWrapper - Exception during onDisplayFinished().");
                }
                break;
            }
            case 24: {
                final JobRescheduler rescheduler = (JobRescheduler)target;
                try {
                    rescheduler.reschedule();
                } catch (SchedulerException ex) {
                    // retry on the main thread after a second
                    final Handler handler = new Handler(Looper.getMainLooper());
                    final DispatchRunnable retry = rescheduler.retryRunnable;
                    // Removing any queued instance first keeps at most one retry pending when
                    // failures repeat.
                    handler.removeCallbacks(retry);
                    handler.postDelayed(retry, 1000L);
                }
                break;
            }
            case 25:
                ((DisplayController)target).refresh();
                break;
            case 26:
                ((Consumer)target).accept(new PermissionResult(PermissionStatus.GRANTED, false));
                break;
            case 27:
                ((RegistrationHandler)target).requestUpdate(2);
                break;
            case 28:
                ((StateMonitor)target).refresh();
                break;
            default:
                ((h_2)target).call();
                break;
        }
    }
}
