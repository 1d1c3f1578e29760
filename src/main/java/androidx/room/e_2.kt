/*
 * Runs one of many unrelated deferred actions, chosen by the integer kind, using three untyped
 * slots (target, arg1, arg2) that each branch casts to the types it needs. Callers build an
 * instance with the kind and the objects a branch expects, then hand it to an executor or thread
 * as a plain Runnable. The branches cover database query callbacks, work request updates, media
 * event dispatch, cast track selection, task completion, lock signalling, background job routing
 * and web view calls. No state is shared between instances, and nothing checks the slots until run
 * casts them.
 */
package androidx.room

import adevents.PlaybackFinishedListener
import adevents.SourceLoadedListener
import android.content.Intent
import android.util.Pair
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.util.Consumer
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerUpdater
import androidx.work.impl.utils.futures.SettableFuture
import browser.TrustedActivityLauncher
import com.bitmovin.media3.common.Format
import com.bitmovin.media3.common.MediaPeriodId
import com.bitmovin.media3.exoplayer.DecoderReuseEvaluation
import com.bitmovin.media3.exoplayer.audio.AudioRendererEventListener
import com.bitmovin.media3.exoplayer.drm.DrmSessionEventListener
import com.bitmovin.media3.exoplayer.source.MediaLoadData
import com.bitmovin.media3.exoplayer.source.MediaSource
import com.bitmovin.media3.exoplayer.source.MediaSourceEventListener
import com.bitmovin.media3.exoplayer.video.VideoRendererEventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.ads.f0_2
import com.facebook.imagepipeline.producers.g1_2
import com.facebook.imagepipeline.producers.o
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.LifecycleState
import com.facebook.react.p_2
import com.google.android.gms.cast.MediaTrack
import com.reactnativepagerview.NestedScrollableHost
import com.reactnativepagerview.PagerViewViewManager
import com.reactnativesystemnavigationbar.SystemNavigationBarModule
import com.taboolareactnativetaboola.TaboolaModule
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.webkit.AirshipWebView
import component.ManagedComponent
import dispatch.BoundRunnable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import job.JobInfo
import job.JobResult
import kotlin.jvm.internal.Ref
import messaging.MessageController
import playback.EventForwarder
import playback.PeriodDispatcher
import playerstate.PlayerHolder
import service.IntentHandlingService
import taskutil.CompletionForwarder
import tasks.TaskCompletion
import tasks.TaskPending
import app.bitmovin.serialization.MultiTaskLambda
import util.TextUtil

/**
 * Holds no logic outside run, so a mismatch between kind and the stored objects only surfaces as a
 * ClassCastException when run executes, on whatever thread runs it.
 */
class e_2 : Runnable {

    /**
     * Kinds 0 through 23 each have their own branch in run, and any other value falls through to
     * the web view branch at the end.
     */
    val kind: Int
    /**
     * Receiver of the action for most kinds; kind 23 never reads it.
     */
    val target: Any?
    val arg1: Any?
    val arg2: Any?

    constructor(
        target: Any?,
        arg2: Any?,
        arg1: Any?,
        kind: Int
    ) {
        // The parameter list puts arg2 before arg1, so a call reads (target, arg2, arg1, kind),
        // and swapping the two middle arguments makes the casts in run fail.
        this.kind = kind
        this.target = target
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Fixes kind 11: arg1 is called with the current media status to list the selectable tracks,
     * and arg2 is the track id text to switch on, or null to only clear them.
     */
    constructor(player: com.bitmovin.player.core.g.e_2, tracksTransform: MultiTaskLambda, selectedTrackId: String?) {
        this.kind = 11
        this.target = player
        this.arg1 = tracksTransform
        this.arg2 = selectedTrackId
    }

    override fun run(){
       when(this.kind){
           0->{
               QueryInterceptorDatabase.d(
                   this.target as QueryInterceptorDatabase, this.arg2 as String, this.arg1 as Array<Any>
               )
           }
           1->{
               QueryInterceptorDatabase.e(
                   this.target as QueryInterceptorDatabase, this.arg2 as String, this.arg1 as List<Any>
               )
           }
           2->{
               WorkerUpdater.c(this.target as SettableFuture<Any>, this.arg2 as WorkManagerImpl, this.arg1 as WorkRequest)
           }
           3->{
               val dispatcher = this.target as PeriodDispatcher
               val holder = this.arg2 as PlayerHolder
               val periodId = this.arg1 as MediaSource.MediaPeriodId
               // The timeline is read when run executes, not when this runnable was built, so the
               // listener gets the timeline current at dispatch time.
               val timeline = holder.currentTimeline()
               dispatcher.listener.onPeriodUpdated(timeline, periodId)
           }
           4->{
               val forwarder = this.target as EventForwarder
               val pair = this.arg2 as Pair<Int, MediaSource.MediaPeriodId?>
               val exception = this.arg1 as Exception
               // The pair's second element may be null and is passed through unchanged with the
               // window index in first.
               forwarder.owner.eventListener.z(pair.first, pair.second, exception)
           }
           5->{
               val dispatcher = this.target as AudioRendererEventListener.EventDispatcher
               val format = this.arg2 as Format
               val evaluation = this.arg1 as DecoderReuseEvaluation
               val listener = dispatcher.b
               // b is called on the listener before p, and this order is kept for every dispatch
               // of this kind.
               listener.b()
               listener.p(format, evaluation)
           }
           6->{
               val dispatcher = this.target as DrmSessionEventListener.EventDispatcher
               val listener = this.arg2 as DrmSessionEventListener
               val exception = this.arg1 as Exception
               // The dispatcher's a and b fields go first, followed by the error, matching kind
               // 7's layout for load data.
               listener.z(dispatcher.a, dispatcher.b, exception)
           }
           7->{
               val dispatcher = this.target as MediaSourceEventListener.EventDispatcher
               val listener = this.arg2 as MediaSourceEventListener
               val loadData = this.arg1 as MediaLoadData
               listener.Z(dispatcher.a, dispatcher.b, loadData)
           }
           8->{
               val adsSource = this.target as com.bitmovin.media3.exoplayer.source.ads.a_2
               val periodId: MediaPeriodId = this.arg2 as MediaSource.MediaPeriodId
               adsSource.b!!
               periodId.b
               // this path always ends in a NullPointerException
               throw NullPointerException()
           }
           9->{
               val dispatcher = this.target as VideoRendererEventListener.EventDispatcher
               val format = this.arg2 as Format
               val evaluation = this.arg1 as DecoderReuseEvaluation
               val listener = dispatcher.b
               listener.t()
               listener.E(format, evaluation)
           }
           10->{
               val player = this.target as com.bitmovin.player.core.a.e_2
               val scheduler = this.arg2 as com.bitmovin.player.core.e.f_2
               val adItem = this.arg1 as f0_2
               // Both listeners wrap the same scheduler and are registered before player.e is
               // called with the selected item.
               player.on(SourceEvent.Load::class, SourceLoadedListener(scheduler))
               player.on(PlayerEvent.PlaybackFinished::class, PlaybackFinishedListener(scheduler))
               player.z(PlayerEvent.Error::class.java, adItem.o)
               player.e(adItem.a.f[adItem.b].s)
           }
           11->{
               val player = this.target as com.bitmovin.player.core.g.e_2
               val allSelectableTracks = this.arg1 as (Any?) -> Iterable<MediaTrack>
               val selectedTrackId = this.arg2 as String?
               val castSession = player.f.getSessionManager().getCurrentCastSession()
               // Nothing happens when there is no current cast session, it is not connected, or it
               // has no remote media client.
               if (castSession != null) {
                   val connectedSession = if (castSession.isConnected()) castSession else null
                   if (connectedSession != null) {
                       val mediaClient = connectedSession.getRemoteMediaClient()
                       if (mediaClient != null) {
                           // Track ids are compared as Long values, so the field f of each
                           // selectable track is what the active ids are matched against.
                           val selectableTrackIds = allSelectableTracks(mediaClient.getMediaStatus()).map { it.f }
                           val activeTrackIds = mediaClient.getMediaStatus()?.activeTrackIds
                           // keep the active tracks that are not selectable, then add the requested one
                           val trackIds: MutableList<Long> =
                               activeTrackIds?.filter { !selectableTrackIds.contains(it) }?.toMutableList() ?: ArrayList()
                           if (selectedTrackId != null) {
                               // Text that does not parse as a Long, such as "abc", adds nothing,
                               // so the call below only removes the selectable tracks.
                               val parsedId = selectedTrackId.toLongOrNull()
                               if (parsedId != null) {
                                   trackIds.add(parsedId)
                               }
                           }
                           mediaClient.setActiveMediaTracks(trackIds.toLongArray())
                       }
                   }
               }
           }
           12->{
               val producer = this.target as o
               val consumer = this.arg2 as com.facebook.imagepipeline.producers.c
               val context = this.arg1 as g1_2
               producer.b.b(consumer, context)
           }
           13->{
               val manager = this.target as p_2
               val listeners = this.arg2 as Array<com.facebook.react.l_2?>
               val context = this.arg1 as ReactApplicationContext
               // Only the state check and i(true) run under the manager's monitor, and the
               // listeners below are called after the lock is released.
               synchronized(manager) {
                   if (manager.b == LifecycleState.RESUMED) {
                       manager.i(true)
                   }
               }
               for (listener in listeners) {
                   // Null entries in the array are skipped, and each remaining listener receives
                   // the same context.
                   listener?.a(context)
               }
           }
           14->{
              (this.target as TrustedActivityLauncher).launch(this.arg2 as TrustedWebActivityIntentBuilder, this.arg1 as Runnable)
           }
           15->{
               val callable = this.target as Callable<*>
               val executor = this.arg2 as Executor
               val completion = this.arg1 as TaskCompletion<Any?>
               // A throwing callable, or a result that is not a TaskPending, fails the cast inside
               // the try, so the completion gets the exception instead of staying pending.
               try {
                   (callable.call() as TaskPending<Any?>).addOnCompleteListener(executor, CompletionForwarder(1, completion))
               } catch (e: Exception) {
                   completion.setException(e)
               }
           }
           16->{
               val service = this.target as IntentHandlingService
               val intent = this.arg2 as Intent
               val completion = this.arg1 as TaskCompletion<Any?>
               try {
                   service.processIntent(intent)
               } finally {
                   completion.setResult(null)
               }
           }
           17->{
              PagerViewViewManager.a(this.target as ViewPager2, this.arg2 as PagerViewViewManager, this.arg1 as NestedScrollableHost)
           }
           18->{
               SystemNavigationBarModule.c(
                   this.target as SystemNavigationBarModule, this.arg2 as Promise, this.arg1 as Int?
               )
           }
           19->{
               TaboolaModule.j(this.target as com.taboolareactnativetaboola.a_2, this.arg2 as String, this.arg1 as Promise)
           }
           20->{
               val lock = this.target as ReentrantLock
               val done = this.arg2 as Ref.BooleanRef
               val condition = this.arg1 as Condition
               lock.lock()
               try {
                   // Checking and setting the flag under the same lock limits the signal to one
                   // waiter, and the first call only; a waiter that checks done under this lock
                   // cannot miss it.
                   if (!done.element) {
                       done.element = true
                       condition.signal()
                   }
               } finally {
                   lock.unlock()
               }
           }
           21->{
               // only checks that the handler is set
               (this.target as MessageController).handler!!
           }
           22->{
               val controller = this.target as MessageController
               val value = this.arg2 as String
               controller.handler.target.accept(value)
           }
           23->{
               val jobInfo = this.arg2 as JobInfo
               val callback = this.arg1 as Consumer<JobResult>
               // A null result reports RETRY, so the job is rescheduled instead of dropped.
               val airship = UAirship.l(5000L)
               if (airship == null) {
                   UALog.e("UAirship not ready. Rescheduling job: %s", jobInfo)
                   callback.accept(JobResult.RETRY)
               } else {
                   val className = jobInfo.componentClassName
                   var component: ManagedComponent? = null
                   // An empty or null class name skips the search, leaving component null so the
                   // job is reported as SUCCESS below.
                   if (!TextUtil.isEmpty(className)) {
                       for (candidate in airship.c) {
                           // Components are matched by exact runtime class name, and the first
                           // match in airship.c wins.
                           if ((candidate as ManagedComponent).javaClass.name == className) {
                               component = candidate
                               break
                           }
                       }
                   }
                   // Both the missing-component and disabled-component cases report SUCCESS, which
                   // ends the job instead of retrying it.
                   val success = JobResult.SUCCESS
                   if (component == null) {
                       UALog.e("Unavailable to find airship components for jobInfo: %s", jobInfo)
                       callback.accept(success)
                   } else if (!component.isEnabled()) {
                       UALog.d("Component disabled. Dropping jobInfo: %s", jobInfo)
                       callback.accept(success)
                   } else {
                       // The callback is not called here; the BoundRunnable of kind 8, run on the
                       // component's own executor, receives it along with the job.
                       component.executor.execute(BoundRunnable(component, airship, jobInfo, callback, 8))
                   }
               }
           }
           else->{
               // Reached for every kind outside 0 to 23, so a bad kind value ends up here and
               // fails the AirshipWebView cast unless target happens to be one.
               AirshipWebView.a(this.target as AirshipWebView, this.arg2 as String, this.arg1 as Map<*,*>)
           }
       }
    }

}
