/*
 * Presents the cast framework objects used by the sender code as Mockito mocks whose answers read
 * and change the state kept by castreceiver.CastReceiverStandIn. The constructor wires CastContext
 * to SessionManager to CastSession to RemoteMediaClient, MediaQueue and MediaStatus, so every
 * getter the code calls reaches this one receiver. Listener add and remove calls are captured in
 * lists. The protected overrides turn receiver-side changes into the matching framework callbacks
 * on those lists, so a test drives the receiver and the code under test hears it as framework
 * callbacks.
 */
package com.bitmovin.player.core.cast;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyBoolean;
import static org.mockito.ArgumentMatchers.anyDouble;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast framework's session objects over the receiver stand-in (stubs/java
 * castreceiver.CastReceiverStandIn, the device): the framework's CastContext, SessionManager,
 * CastSession, RemoteMediaClient and MediaQueue cannot start under Robolectric (they need Play
 * services), so they are presented as mocks that hand the sender's calls to the receiver and
 * read its state; the receiver's answers (cast states, session callbacks in the framework's
 * order, volume changes, media status) reach the listeners the code registered.
 */
final class CastReceiverStandIn extends castreceiver.CastReceiverStandIn {
    final CastContext castContext = mock(CastContext.class);
    final SessionManager sessionManager = mock(SessionManager.class);
    final CastSession session = mock(CastSession.class);
    final CastDevice device = mock(CastDevice.class);

    /**
     * Kept so the callback overrides below can reach every registered listener; tests also check
     * them for emptiness after dispose.
     */
    final List<CastStateListener> castStateListeners = new ArrayList<>();
    final List<SessionManagerListener<Session>> sessionListeners = new ArrayList<>();
    final List<Cast.Listener> castListeners = new ArrayList<>();
    final List<RemoteMediaClient.Callback> mediaCallbacks = new ArrayList<>();

    final RemoteMediaClient mediaClient = mock(RemoteMediaClient.class);
    final MediaQueue mediaQueue = mock(MediaQueue.class);
    final MediaStatus mediaStatus = mock(MediaStatus.class);
    final MediaInfo mediaInfo = mock(MediaInfo.class);

    @SuppressWarnings("unchecked")
    CastReceiverStandIn(String deviceName) {
        super(deviceName);
        when(device.getFriendlyName()).thenReturn(deviceName);
        // thenAnswer, not thenReturn, so each call reads the current castState field as it changes
        // when a device appears; thenReturn would fix the value at construction. The same holds
        // for every thenAnswer stub below.
        when(castContext.getCastState()).thenAnswer(i -> castState);
        when(castContext.getSessionManager()).thenReturn(sessionManager);
        doAnswer(i -> castStateListeners.add(i.getArgument(0))).when(castContext).addCastStateListener(any());
        doAnswer(i -> castStateListeners.remove(i.getArgument(0))).when(castContext).removeCastStateListener(any());

        doAnswer(i -> sessionListeners.add(i.getArgument(0))).when(sessionManager).addSessionManagerListener(any());
        doAnswer(i -> sessionListeners.remove(i.getArgument(0))).when(sessionManager).removeSessionManagerListener(any());
        // A session object exists only while connecting or connected, and null is returned before
        // startSession and after the session ends.
        when(sessionManager.getCurrentCastSession()).thenAnswer(i -> connecting || connected ? session : null);
        // The boolean argument is ignored, and every end request goes to the receiver's
        // endCurrentSession.
        doAnswer(i -> {
            endCurrentSession();
            return null;
        }).when(sessionManager).endCurrentSession(anyBoolean());

        when(session.isConnected()).thenAnswer(i -> connected);
        when(session.isConnecting()).thenAnswer(i -> connecting);
        when(session.getCastDevice()).thenReturn(device);
        // Reports 0.0 until the session is connected, whatever volume the receiver holds.
        when(session.getVolume()).thenAnswer(i -> connected ? volume : 0.0);
        when(session.isMute()).thenAnswer(i -> muted);
        // CastSession.setVolume and setMute declare IOException, so stubbing them needs this try;
        // the catch only satisfies the checked-exception rule.
        try {
            doAnswer(i -> {
                setVolume(i.getArgument(0));
                return null;
            }).when(session).setVolume(anyDouble());
            doAnswer(i -> {
                setMute(i.getArgument(0));
                return null;
            }).when(session).setMute(anyBoolean());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // These listeners get onVolumeChanged from volumeChanged and are cleared in sessionEnding.
        doAnswer(i -> castListeners.add(i.getArgument(0))).when(session).addCastListener(any());
        doAnswer(i -> castListeners.remove(i.getArgument(0))).when(session).removeCastListener(any());

        when(session.getRemoteMediaClient()).thenReturn(mediaClient);
        doAnswer(i -> mediaCallbacks.add(i.getArgument(0))).when(mediaClient).registerCallback(any());
        doAnswer(i -> mediaCallbacks.remove(i.getArgument(0))).when(mediaClient).unregisterCallback(any());
        when(mediaClient.getMediaQueue()).thenReturn(mediaQueue);
        when(mediaClient.getMediaStatus()).thenReturn(mediaStatus);
        when(mediaStatus.getMediaInfo()).thenReturn(mediaInfo);
        when(mediaStatus.getActiveTrackIds()).thenAnswer(i -> activeTrackIds);
        when(mediaStatus.getPlayerState()).thenAnswer(i -> playerState());
        when(mediaStatus.getStreamPosition()).thenAnswer(i -> position);
        when(mediaInfo.getMediaTracks()).thenAnswer(i -> tracks);
        when(mediaInfo.getStreamType()).thenAnswer(i -> streamType);
        // The duration is fixed at -1 and does not follow the receiver.
        when(mediaInfo.getStreamDuration()).thenReturn(-1L);
        when(mediaClient.isPlaying()).thenAnswer(i -> playing);
        when(mediaClient.isPaused()).thenAnswer(i -> paused);
        when(mediaClient.getApproximateLiveSeekableRangeEnd()).thenAnswer(i -> liveSeekableRangeEnd);
        when(mediaClient.getCurrentItem()).thenAnswer(i -> currentItem());
        when(mediaQueue.getItemCount()).thenAnswer(i -> queueItems.size());
        // The receiver keeps item ids as Integers, but MediaQueue answers an int array.
        when(mediaQueue.getItemIds()).thenAnswer(i -> queueItemIds.stream().mapToInt(Integer::intValue).toArray());
        // An index past the end answers null instead of throwing, and the boolean argument is
        // ignored.
        when(mediaQueue.getItemAtIndex(anyInt(), anyBoolean())).thenAnswer(i -> {
            int index = i.getArgument(0);
            return index < queueItems.size() ? queueItems.get(index) : null;
        });
        // Each media command is forwarded to the receiver and answered with a fresh mocked
        // PendingResult whose methods do nothing, so no result callback ever runs. The effect
        // reaches the code through statusChanged instead.
        when(mediaClient.load(any(MediaLoadRequestData.class))).thenAnswer(i -> {
            load(i.getArgument(0));
            return mock(PendingResult.class);
        });
        when(mediaClient.play()).thenAnswer(i -> {
            play();
            return mock(PendingResult.class);
        });
        when(mediaClient.pause()).thenAnswer(i -> {
            pause();
            return mock(PendingResult.class);
        });
        when(mediaClient.seek(any(MediaSeekOptions.class))).thenAnswer(i -> {
            seek(i.getArgument(0));
            return mock(PendingResult.class);
        });
        // Forwards the item id and position. The third argument, the custom data, is dropped.
        when(mediaClient.queueJumpToItem(anyInt(), anyLong(), any())).thenAnswer(i -> {
            jumpToItem(i.getArgument(0), i.getArgument(1));
            return mock(PendingResult.class);
        });
        when(mediaClient.setPlaybackRate(anyDouble())).thenAnswer(i -> {
            setPlaybackRate(i.getArgument(0));
            return mock(PendingResult.class);
        });
        when(mediaClient.setActiveMediaTracks(any(long[].class))).thenAnswer(i -> {
            setActiveTracks(i.getArgument(0));
            return mock(PendingResult.class);
        });
    }

    @Override
    protected void statusChanged() {
        // Iterates over a copy, since a callback may register or unregister while being called,
        // which would make the ArrayList iterator throw ConcurrentModificationException. The other
        // hooks copy for the same reason.
        for (RemoteMediaClient.Callback callback : new ArrayList<>(mediaCallbacks)) {
            callback.onStatusUpdated();
        }
    }

    /** An item of the receiver's queue, with its item id. */
    static MediaQueueItem queueItem(String contentId, int itemId) {
        // Only the content ID is set on the MediaInfo, and that is all the queue match in
        // CastLoadRequestTest compares.
        return queueItem(new MediaInfo.Builder(contentId).build(), itemId);
    }

    @Override
    protected void castStateChanged(int state) {
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(state);
        }
    }

    @Override
    protected void sessionStarting() {
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarting(session);
        }
    }

    @Override
    protected void sessionStarted(String sessionId) {
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarted(session, sessionId);
        }
    }

    @Override
    protected void sessionEnding() {
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionEnding(session);
        }
        // Dropped after onSessionEnding, so volume changes after the end reach no one, and a
        // listener for a later session must add itself again.
        castListeners.clear();
    }

    @Override
    protected void sessionEnded() {
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            // Ended with status code 0, as the normal end of a session.
            listener.onSessionEnded(session, 0);
        }
    }

    @Override
    protected void volumeChanged() {
        for (Cast.Listener listener : new ArrayList<>(castListeners)) {
            listener.onVolumeChanged();
        }
    }
}
