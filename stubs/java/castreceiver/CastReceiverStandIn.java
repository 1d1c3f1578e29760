// Stands in for a cast receiver device (the Cast application on a TV), at the cast framework's
// session boundary: it receives what the sender's framework objects send (the load request, the
// media calls play/pause/seek/queue jump/rate/tracks, the device volume and mute calls, the end
// of the session), keeps the playback state they imply, and answers with status through the
// hooks below: each load and media call with its media status (player state, position, stream
// type, tracks, queue), volume and mute calls with a volume change, sessions with the
// framework's session callbacks and cast states. The framework's CastContext, SessionManager and
// CastSession need Play services on a device; whoever presents them over this receiver overrides
// the hooks to call the framework's listeners.
package castreceiver;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CastReceiverStandIn {
    public final String deviceName;
    /** The calls the receiver got, in order. */
    public final List<String> received = new ArrayList<>();
    /** The load requests the receiver got, in order. */
    public final List<MediaLoadRequestData> loads = new ArrayList<>();

    public int castState = CastState.NO_DEVICES_AVAILABLE;
    public boolean connecting;
    public boolean connected;
    public double volume = 1.0;
    public boolean muted;

    /** The receiver's queue: its items and their item ids. */
    public final List<MediaQueueItem> queueItems = new ArrayList<>();
    public final List<Integer> queueItemIds = new ArrayList<>();
    public int currentItemId;
    public boolean playing;
    public boolean paused;
    /** The stream position in milliseconds. */
    public long position;
    public double playbackRate = 1.0;
    public int streamType = MediaInfo.STREAM_TYPE_BUFFERED;
    public long liveSeekableRangeEnd;
    public final List<MediaTrack> tracks = new ArrayList<>();
    public long[] activeTrackIds = new long[0];

    public CastReceiverStandIn(String deviceName) {
        this.deviceName = deviceName;
    }

    // The hooks through which the receiver answers (nothing listens by default).
    protected void castStateChanged(int state) {
    }

    protected void sessionStarting() {
    }

    protected void sessionStarted(String sessionId) {
    }

    protected void sessionEnding() {
    }

    protected void sessionEnded() {
    }

    protected void volumeChanged() {
    }

    protected void statusChanged() {
    }

    /** The receiver's media player state, as its media status reports it. */
    public int playerState() {
        return playing ? MediaStatus.PLAYER_STATE_PLAYING : paused ? MediaStatus.PLAYER_STATE_PAUSED : MediaStatus.PLAYER_STATE_IDLE;
    }

    /** The queue item playing, or null. */
    public MediaQueueItem currentItem() {
        int index = queueItemIds.indexOf(currentItemId);
        return index < 0 ? null : queueItems.get(index);
    }

    /** The receiver reports its media status (after its state changed). */
    public void statusUpdated() {
        statusChanged();
    }

    /** The receiver's queue holds these items, with these item ids; the first one plays. */
    public void queue(List<MediaQueueItem> items, int... itemIds) {
        queueItems.clear();
        queueItemIds.clear();
        queueItems.addAll(items);
        for (int id : itemIds) {
            queueItemIds.add(id);
        }
        currentItemId = itemIds.length > 0 ? itemIds[0] : 0;
    }

    /** An item of a receiver's queue, with its item id. */
    public static MediaQueueItem queueItem(MediaInfo media, int itemId) {
        try {
            JSONObject json = new MediaQueueItem.Builder(media).build().toJson();
            return new MediaQueueItem(json.put("itemId", itemId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A load request: the receiver queues its items (item ids from 1), plays from the start index
     * at the request's time, and starts when the request says autoplay.
     */
    public void load(MediaLoadRequestData request) {
        received.add("load");
        loads.add(request);
        List<MediaQueueItem> items = new ArrayList<>();
        int[] ids = new int[0];
        // A request that carries only a media info and no queue data leaves the queue empty here,
        // so currentItem() gives null, while a Cast receiver plays that media as its one item.
        if (request.getQueueData() != null && request.getQueueData().getItems() != null) {
            List<MediaQueueItem> requested = request.getQueueData().getItems();
            ids = new int[requested.size()];
            for (int i = 0; i < requested.size(); i++) {
                ids[i] = i + 1;
                items.add(queueItem(requested.get(i).getMedia(), i + 1));
            }
        }
        queue(items, ids);
        if (request.getQueueData() != null && request.getQueueData().getStartIndex() < ids.length) {
            currentItemId = ids[request.getQueueData().getStartIndex()];
        }
        position = Math.max(0, request.getCurrentTime());
        playbackRate = request.getPlaybackRate();
        // A request whose autoplay is null loads paused here, while a Cast receiver treats a
        // missing autoplay as true and starts playing.
        playing = Boolean.TRUE.equals(request.getAutoplay());
        paused = !playing;
        statusChanged();
    }

    public void play() {
        received.add("play");
        playing = true;
        paused = false;
        statusChanged();
    }

    public void pause() {
        received.add("pause");
        playing = false;
        paused = true;
        statusChanged();
    }

    public void seek(MediaSeekOptions options) {
        // Only the position is taken here: the options' resume state is ignored, so playing and
        // paused stay as they were, while a Cast receiver starts or pauses playback as the resume
        // state asks. A seek to the live edge sets the given position rather than the live
        // stream's edge.
        position = options.getPosition();
        received.add("seek " + position + (options.isSeekToInfinite() ? " (live edge)" : ""));
        statusChanged();
    }

    public void jumpToItem(int itemId, long playPosition) {
        currentItemId = itemId;
        position = playPosition;
        received.add("jump to item " + currentItemId + " at " + position);
        statusChanged();
    }

    public void setPlaybackRate(double rate) {
        playbackRate = rate;
        received.add("rate " + playbackRate);
        statusChanged();
    }

    public void setActiveTracks(long[] trackIds) {
        activeTrackIds = trackIds;
        received.add("tracks " + Arrays.toString(activeTrackIds));
        statusChanged();
    }

    /** The device volume call of the sender. */
    public void setVolume(double newVolume) {
        received.add("setVolume " + newVolume);
        changeVolume(newVolume, muted);
    }

    public void setMute(boolean mute) {
        received.add("setMute " + mute);
        changeVolume(volume, mute);
    }

    /** The sender ends the session. */
    public void endCurrentSession() {
        received.add("endCurrentSession");
        endSession();
    }

    /** The receiver's volume changes (a call from the sender or the receiver's own buttons). */
    public void changeVolume(double newVolume, boolean newMuted) {
        boolean changed = newVolume != volume || newMuted != muted;
        volume = newVolume;
        muted = newMuted;
        if (changed) {
            volumeChanged();
        }
    }

    private void setCastState(int state) {
        if (state != castState) {
            castState = state;
            castStateChanged(state);
        }
    }

    /** A receiver shows up on the network. */
    public void deviceAppears() {
        setCastState(CastState.NOT_CONNECTED);
    }

    /** The user picked the receiver: the session starts connecting. */
    public void startSession() {
        connecting = true;
        setCastState(CastState.CONNECTING);
        sessionStarting();
    }

    /** The receiver application is up: the session is connected. */
    public void sessionConnected(String sessionId) {
        connecting = false;
        connected = true;
        setCastState(CastState.CONNECTED);
        sessionStarted(sessionId);
    }

    /** The session ends (by the sender or the receiver). */
    public void endSession() {
        sessionEnding();
        connecting = false;
        connected = false;
        setCastState(CastState.NOT_CONNECTED);
        sessionEnded();
    }
}
