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
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for a cast receiver device and the Play services side of the cast framework, which
 * cannot start under Robolectric: the framework's CastContext, SessionManager and CastSession are
 * presented (as mocks) over the state this class keeps. The receiver keeps its volume and mute
 * flag, takes the volume calls the code sends, and answers them (and changes of its own) with
 * Cast.Listener.onVolumeChanged; sessions go through the framework's callbacks in the framework's
 * order (starting, started, ending, ended) with its cast states. Its media side (the session's
 * remote media client, status and queue) keeps what the sender's media calls imply: the load
 * request, the play/pause state, seeks, jumps between queue items, the playback rate and the
 * active tracks; each call is recorded in received.
 */
final class CastReceiverStandIn {
    final CastContext castContext = mock(CastContext.class);
    final SessionManager sessionManager = mock(SessionManager.class);
    final CastSession session = mock(CastSession.class);
    final CastDevice device = mock(CastDevice.class);

    final List<CastStateListener> castStateListeners = new ArrayList<>();
    final List<SessionManagerListener<Session>> sessionListeners = new ArrayList<>();
    final List<Cast.Listener> castListeners = new ArrayList<>();
    final List<RemoteMediaClient.Callback> mediaCallbacks = new ArrayList<>();
    /** The calls the receiver got, in order. */
    final List<String> received = new ArrayList<>();

    int castState = CastState.NO_DEVICES_AVAILABLE;
    boolean connecting;
    boolean connected;
    double volume = 1.0;
    boolean muted;

    final RemoteMediaClient mediaClient = mock(RemoteMediaClient.class);
    final MediaQueue mediaQueue = mock(MediaQueue.class);
    final MediaStatus mediaStatus = mock(MediaStatus.class);
    final MediaInfo mediaInfo = mock(MediaInfo.class);
    /** The load requests the receiver got, in order. */
    final List<MediaLoadRequestData> loads = new ArrayList<>();
    /** The receiver's queue: its items and their item ids. */
    final List<MediaQueueItem> queueItems = new ArrayList<>();
    final List<Integer> queueItemIds = new ArrayList<>();
    int currentItemId;
    boolean playing;
    boolean paused;
    long position;
    double playbackRate = 1.0;
    int streamType = MediaInfo.STREAM_TYPE_BUFFERED;
    long liveSeekableRangeEnd;
    final List<MediaTrack> tracks = new ArrayList<>();
    long[] activeTrackIds = new long[0];

    @SuppressWarnings("unchecked")
    CastReceiverStandIn(String deviceName) {
        when(device.getFriendlyName()).thenReturn(deviceName);
        when(castContext.getCastState()).thenAnswer(i -> castState);
        when(castContext.getSessionManager()).thenReturn(sessionManager);
        doAnswer(i -> castStateListeners.add(i.getArgument(0))).when(castContext).addCastStateListener(any());
        doAnswer(i -> castStateListeners.remove(i.getArgument(0))).when(castContext).removeCastStateListener(any());

        doAnswer(i -> sessionListeners.add(i.getArgument(0))).when(sessionManager).addSessionManagerListener(any());
        doAnswer(i -> sessionListeners.remove(i.getArgument(0))).when(sessionManager).removeSessionManagerListener(any());
        when(sessionManager.getCurrentCastSession()).thenAnswer(i -> connecting || connected ? session : null);
        doAnswer(i -> {
            received.add("endCurrentSession");
            endSession();
            return null;
        }).when(sessionManager).endCurrentSession(anyBoolean());

        when(session.isConnected()).thenAnswer(i -> connected);
        when(session.isConnecting()).thenAnswer(i -> connecting);
        when(session.getCastDevice()).thenReturn(device);
        when(session.getVolume()).thenAnswer(i -> connected ? volume : 0.0);
        when(session.isMute()).thenAnswer(i -> muted);
        try {
            doAnswer(i -> {
                received.add("setVolume " + i.getArgument(0));
                changeVolume(i.getArgument(0), muted);
                return null;
            }).when(session).setVolume(anyDouble());
            doAnswer(i -> {
                received.add("setMute " + i.getArgument(0));
                changeVolume(volume, i.getArgument(0));
                return null;
            }).when(session).setMute(anyBoolean());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        doAnswer(i -> castListeners.add(i.getArgument(0))).when(session).addCastListener(any());
        doAnswer(i -> castListeners.remove(i.getArgument(0))).when(session).removeCastListener(any());

        when(session.getRemoteMediaClient()).thenReturn(mediaClient);
        doAnswer(i -> mediaCallbacks.add(i.getArgument(0))).when(mediaClient).registerCallback(any());
        doAnswer(i -> mediaCallbacks.remove(i.getArgument(0))).when(mediaClient).unregisterCallback(any());
        when(mediaClient.getMediaQueue()).thenReturn(mediaQueue);
        when(mediaClient.getMediaStatus()).thenReturn(mediaStatus);
        when(mediaStatus.getMediaInfo()).thenReturn(mediaInfo);
        when(mediaStatus.getActiveTrackIds()).thenAnswer(i -> activeTrackIds);
        when(mediaStatus.getPlayerState()).thenAnswer(i -> playing ? MediaStatus.PLAYER_STATE_PLAYING
                : paused ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_IDLE);
        when(mediaStatus.getStreamPosition()).thenAnswer(i -> position);
        when(mediaInfo.getMediaTracks()).thenAnswer(i -> tracks);
        when(mediaInfo.getStreamType()).thenAnswer(i -> streamType);
        when(mediaInfo.getStreamDuration()).thenReturn(-1L);
        when(mediaClient.isPlaying()).thenAnswer(i -> playing);
        when(mediaClient.isPaused()).thenAnswer(i -> paused);
        when(mediaClient.getApproximateLiveSeekableRangeEnd()).thenAnswer(i -> liveSeekableRangeEnd);
        when(mediaClient.getCurrentItem()).thenAnswer(i -> {
            int index = queueItemIds.indexOf(currentItemId);
            return index < 0 ? null : queueItems.get(index);
        });
        when(mediaQueue.getItemCount()).thenAnswer(i -> queueItems.size());
        when(mediaQueue.getItemIds()).thenAnswer(i -> queueItemIds.stream().mapToInt(Integer::intValue).toArray());
        when(mediaQueue.getItemAtIndex(anyInt(), anyBoolean())).thenAnswer(i -> {
            int index = i.getArgument(0);
            return index < queueItems.size() ? queueItems.get(index) : null;
        });
        when(mediaClient.load(any(MediaLoadRequestData.class))).thenAnswer(i -> {
            MediaLoadRequestData request = i.getArgument(0);
            received.add("load");
            loads.add(request);
            return mock(PendingResult.class);
        });
        when(mediaClient.play()).thenAnswer(i -> {
            received.add("play");
            playing = true;
            paused = false;
            return mock(PendingResult.class);
        });
        when(mediaClient.pause()).thenAnswer(i -> {
            received.add("pause");
            playing = false;
            paused = true;
            return mock(PendingResult.class);
        });
        when(mediaClient.seek(any(MediaSeekOptions.class))).thenAnswer(i -> {
            MediaSeekOptions options = i.getArgument(0);
            position = options.getPosition();
            received.add("seek " + position + (options.isSeekToInfinite() ? " (live edge)" : ""));
            return mock(PendingResult.class);
        });
        when(mediaClient.queueJumpToItem(anyInt(), anyLong(), any())).thenAnswer(i -> {
            currentItemId = i.getArgument(0);
            position = i.getArgument(1);
            received.add("jump to item " + currentItemId + " at " + position);
            return mock(PendingResult.class);
        });
        when(mediaClient.setPlaybackRate(anyDouble())).thenAnswer(i -> {
            playbackRate = i.getArgument(0);
            received.add("rate " + playbackRate);
            return mock(PendingResult.class);
        });
        when(mediaClient.setActiveMediaTracks(any(long[].class))).thenAnswer(i -> {
            activeTrackIds = i.getArgument(0);
            received.add("tracks " + Arrays.toString(activeTrackIds));
            return mock(PendingResult.class);
        });
    }

    /** The receiver reports its media status (after its state changed). */
    void statusUpdated() {
        for (RemoteMediaClient.Callback callback : new ArrayList<>(mediaCallbacks)) {
            callback.onStatusUpdated();
        }
    }

    /** The receiver's queue holds these items, with these item ids; the first one plays. */
    void queue(List<MediaQueueItem> items, int... itemIds) {
        queueItems.clear();
        queueItemIds.clear();
        queueItems.addAll(items);
        for (int id : itemIds) {
            queueItemIds.add(id);
        }
        currentItemId = itemIds.length > 0 ? itemIds[0] : 0;
    }

    /** An item of the receiver's queue, with its item id. */
    static MediaQueueItem queueItem(String contentId, int itemId) {
        MediaQueueItem item = mock(MediaQueueItem.class);
        MediaInfo info = new MediaInfo.Builder(contentId).build();
        when(item.getMedia()).thenReturn(info);
        when(item.getItemId()).thenReturn(itemId);
        return item;
    }

    private void setCastState(int state) {
        if (state != castState) {
            castState = state;
            for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
                listener.onCastStateChanged(state);
            }
        }
    }

    /** A receiver shows up on the network. */
    void deviceAppears() {
        setCastState(CastState.NOT_CONNECTED);
    }

    /** The user picked the receiver: the session starts connecting. */
    void startSession() {
        connecting = true;
        setCastState(CastState.CONNECTING);
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarting(session);
        }
    }

    /** The receiver application is up: the session is connected. */
    void sessionConnected(String sessionId) {
        connecting = false;
        connected = true;
        setCastState(CastState.CONNECTED);
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionStarted(session, sessionId);
        }
    }

    /** The session ends (by the sender or the receiver). */
    void endSession() {
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionEnding(session);
        }
        connecting = false;
        connected = false;
        castListeners.clear();
        setCastState(CastState.NOT_CONNECTED);
        for (SessionManagerListener<Session> listener : new ArrayList<>(sessionListeners)) {
            listener.onSessionEnded(session, 0);
        }
    }

    /** The receiver's volume changes (a call from the sender or the receiver's own buttons). */
    void changeVolume(double newVolume, boolean newMuted) {
        boolean changed = newVolume != volume || newMuted != muted;
        volume = newVolume;
        muted = newMuted;
        if (changed) {
            for (Cast.Listener listener : new ArrayList<>(castListeners)) {
                listener.onVolumeChanged();
            }
        }
    }
}
