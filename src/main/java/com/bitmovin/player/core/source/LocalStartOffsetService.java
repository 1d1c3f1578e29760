/*
 * Applies a source's configured start offset when local playback begins. Live windows get a
 * time-shift offset through TimeShiftService, other windows get a seek through the
 * TimeShiftListener, and live windows without a usable offset fall back to a default taken from
 * the window itself. handleStartOffset is static and works on the service passed in, reading
 * connection state from the store and source options from sourceProvider. The constructor creates
 * a named scope and hands it on together with two suspend lambdas that wrap this service; dispose
 * hands the same scope on again.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.api.source.SourceOptions;
import com.bitmovin.player.api.source.TimelineReferencePoint;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.connection.ConnectionState;
import com.bitmovin.player.core.connection.ConnectionStates;
import com.bitmovin.player.core.playback3.LiveTimeShiftSource;
import com.bitmovin.player.core.playback3.LiveWindowInfo;
import com.bitmovin.player.core.playback3.TimeShiftListener;
import com.bitmovin.player.core.playback3.WindowInfo;
import com.bitmovin.player.core.state.StateStore2;
import com.bitmovin.player.core.util.TimeUnitKt;
import com.google.android.gms.internal.measurement.q4_2;

import app.render.PlayerLaunchCoroutine;
import app.render.PlayerStateCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class LocalStartOffsetService implements Disposable {
   /**
    * Raised by handleStartOffset on each call that gets past the live skip check, remote playback
    * included; no code in this class clears it.
    */
   public boolean seekPending;
   public final StateStore2 store;
   public final ManifestSources sourceProvider;
   public final TimeShiftService timeShiftService;
   public final TimeShiftListener seekService;
   public final LiveTimeShiftSource liveEdgeProvider;
   /**
    * Created per instance under the name LocalStartOffsetService, then used by both lambda
    * hand-offs and by dispose.
    */
   public final wn.b0_2 scope;

   public LocalStartOffsetService(StateStore2 store, ManifestSources sourceProvider, ScopeProvider scopeProvider, TimeShiftService timeShiftService, TimeShiftListener seekService, LiveTimeShiftSource liveEdgeProvider) {
      this.store = store;
      this.sourceProvider = sourceProvider;
      this.timeShiftService = timeShiftService;
      this.seekService = seekService;
      this.liveEdgeProvider = liveEdgeProvider;
      this.scope = scopeProvider.createScope("LocalStartOffsetService");
      // Both lambdas ignore their scope argument and capture this, so every field is assigned
      // above before the wrapped objects receive the partly constructed service.
      Function2<Object, Continuation<? super Unit>, Object> collectPlaybackStates = (coroutineScope, continuation) -> new PlayerStateCollector(this).collect(continuation);
      Function2<Object, Continuation<? super Unit>, Object> followActiveSource = (coroutineScope, continuation) -> new PlayerLaunchCoroutine(this).launch(continuation);
      r.c.j(this.scope, null, 0, collectPlaybackStates, 3);
      r.c.j(this.scope, null, 0, followActiveSource, 3);
   }

   // Applies the source's start offset during local playback: live streams are time-shifted,
   // other streams are seeked. Live streams without a usable offset start at their default position.
   public static final void handleStartOffset(LocalStartOffsetService service, String sourceId, WindowInfo window, boolean skipIfLive) {
      // A live window with skipIfLive returns before seekPending is raised; non-live windows
      // ignore the flag.
      if (skipIfLive) {
         if (window instanceof LiveWindowInfo) {
            return;
         }
      }
      boolean handled = true;
      service.seekPending = true;
      // Only local playback is handled (neither connected nor connecting to a cast receiver);
      // remote playback leaves position and offset unchanged.
      if (!ConnectionStates.isConnectedOrConnecting((ConnectionState) service.store.getPlayerState().connectionState.getValue())) {
         PlaybackSource source = service.sourceProvider.getSourceOrNull(sourceId);
         TimeShiftService timeShiftService = service.timeShiftService;
         // Never reassigned, so the live fallback below uses 0.0 whenever the default offset is
         // positive.
         double maxOffset = 0.0;
         if (source != null) {
            SourceOptions options = source.getConfig().options;
            Double startOffset = options.startOffset;
            if (startOffset != null) {
               double offset = startOffset;
               TimelineReferencePoint referencePoint = options.timelineReferencePoint;
               // With no reference point set, live windows measure from End and all others from
               // Start.
               if (referencePoint == null) {
                  if (window instanceof LiveWindowInfo) {
                     referencePoint = TimelineReferencePoint.End;
                  } else {
                     referencePoint = TimelineReferencePoint.Start;
                  }
               }
               if (window instanceof LiveWindowInfo) {
                  switch (referencePoint) {
                     case Start: {
                        // Start on live: a negative offset counts as 0 and is added to
                        // getMaxTimeShift, and the sum is capped at 0. If getMaxTimeShift returns
                        // -120, an offset of 30 gives -90 and an offset of 200 gives 0.
                        double clampedOffset = offset < 0.0 ? 0.0 : offset;
                        double timeShift = service.liveEdgeProvider.getMaxTimeShift() + clampedOffset;
                        timeShiftService.setOffset(timeShift > 0.0 ? 0.0 : timeShift, false);
                        break;
                     }
                     case End:
                        // End on live: the offset is used as is but capped at 0, so -20 stays -20
                        // and 10 becomes 0.
                        timeShiftService.setOffset(offset > 0.0 ? 0.0 : offset, false);
                        break;
                     default:
                        break;
                  }
               } else {
                  // duration is in milliseconds, converted to seconds. Seek targets are in
                  // seconds.
                  long duration = window.duration;
                  TimeShiftListener seekService = service.seekService;
                  switch (referencePoint) {
                     case Start:
                        // A zero or negative Start offset on a non-live window skips the seek, and
                        // the fallback below does nothing either because the window is not live.
                        if (offset <= 0.0) {
                           handled = false;
                           break;
                        }
                        // The offset is capped at the duration before seeking.
                        seekService.onStateChanged(source, q4_2.u(offset, TimeUnitKt.millisToSeconds(duration)), false);
                        break;
                     case End:
                        // End on non-live: the seek goes to the duration plus the offset capped at
                        // 0, so a 60000 ms window seeks to 45 s for offset -15 and to 60 s for
                        // offset 5.
                        seekService.onStateChanged(source, TimeUnitKt.millisToSeconds(duration) + (offset > 0.0 ? 0.0 : offset), false);
                        break;
                     default:
                        break;
                  }
               }
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }
         // Fallback for live windows whose source or startOffset is missing: startPositionInWindow
         // minus suggestedLiveEdgeInWindow, converted to seconds, is used when not positive; for
         // example a start of 20000 ms and an edge of 30000 ms give -10.
         if (!handled && window instanceof LiveWindowInfo) {
            LiveWindowInfo liveWindow = (LiveWindowInfo) window;
            double defaultOffset = TimeUnitKt.millisToSeconds(liveWindow.startPositionInWindow - liveWindow.suggestedLiveEdgeInWindow);
            timeShiftService.setOffset(!(defaultOffset > 0.0) ? defaultOffset : maxOffset, false);
         }
      }
   }

   @Override
   public final void dispose() {
      // Only the scope is handed on; the injected services are left untouched.
      ci.c.m(this.scope, null);
   }
}
