/*
 * Holds a source's known audio tracks, per-track quality lists and active qualities, and turns
 * differences against a newly supplied track-to-qualities map into SourceEvent notifications. The
 * constructor opens a coroutine scope and launches a HeadFlowCollector bound to this notifier;
 * dispose cancels that scope. notifyAudioTrackChanges compares the given map with the map
 * buildTrackMap derives from the trackMap and tracks fields, and compares the qualities field with
 * the given track's list. It reads these fields but never assigns them.
 */
package com.bitmovin.player.core.audiotracks;

import coroutines.CoroutineLauncher;

import collections.CollectionHelpers;
import kotlin.collections.EmptyList;
import collections.EmptyMap;
import collections.IterableHelpers;
import collections.MapHelpers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;

import coroutines.AppContextHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import intrinsics.KotlinHelpers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.playback.HeadFlowCollector;

public final class AudioTrackChangeNotifier implements Disposable {
    public Job audioJob;
    public final SourceEventEmitter2 eventEmitter;
    /**
     * Old side of the quality comparison; it starts empty, so a comparison made before it is set
     * reports every quality as added.
     */
    public List qualities;
    public Job qualityJob;
    public final CoroutineScope scope;
    public final SourceStore2 store;
    public Map trackMap;
    public List tracks;

    public AudioTrackChangeNotifier(ScopeProvider scopeProvider, SourceStore2 store, SourceEventEmitter2 eventEmitter) {
        KotlinHelpers.checkNotNullParameter(scopeProvider, "scopeProvider");
        KotlinHelpers.checkNotNullParameter(store, "store");
        KotlinHelpers.checkNotNullParameter(eventEmitter, "eventEmitter");
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.scope = scopeProvider.createScope(null);
        // All collections are set to empty values before the launch below, so the collector, which
        // is handed this, never finds them null.
        Map map = EmptyMap.INSTANCE;
        this.trackMap = map;
        List list = EmptyList.INSTANCE;
        this.tracks = list;
        this.qualities = list;
        CoroutineLauncher.launch(this.scope, null, 0, new HeadFlowCollector(this), 3);
    }

    // Emits removal and addition events for changed tracks and for the qualities of the given track.
    public static final void notifyAudioTrackChanges(AudioTrackChangeNotifier notifier, Map map, AudioTrack audioTrack) {
        List qualities;
        LinkedHashMap currentTracks = notifier.buildTrackMap();
        // Both differences use MapHelpers.minusKeys, in opposite directions, between the
        // notifier's rebuilt map and the given map, giving the removed and the added tracks.
        Map removedTracks = MapHelpers.minusKeys(map.keySet(), currentTracks);
        Map addedTracks = MapHelpers.minusKeys(notifier.buildTrackMap().keySet(), map);
        // The playback time is read once and shared by every added and removed event in this
        // pass.
        double doubleValue = ((Number) notifier.store.getPlaybackState().playbackTime.getValue()).doubleValue();
        // Each changed track fires two events, the track event first and then the one carrying the
        // shared time, and all removals are emitted before any addition.
        for (AudioTrack audioTrack2 : (Set<AudioTrack>) removedTracks.keySet()) {
            SourceEventEmitter2 sourceEventEmitter2 = notifier.eventEmitter;
            sourceEventEmitter2.emit(new SourceEvent.AudioTrackRemoved(audioTrack2));
            sourceEventEmitter2.emit(new SourceEvent.AudioRemoved(audioTrack2, doubleValue));
        }
        for (AudioTrack audioTrack3 : (Set<AudioTrack>) addedTracks.keySet()) {
            SourceEventEmitter2 sourceEventEmitter22 = notifier.eventEmitter;
            sourceEventEmitter22.emit(new SourceEvent.AudioTrackAdded(audioTrack3));
            sourceEventEmitter22.emit(new SourceEvent.AudioAdded(audioTrack3, doubleValue));
        }
        // The summary fires only when a track changed, carrying the notifier's track list first
        // and the given map's keys second.
        if (!removedTracks.isEmpty() || !addedTracks.isEmpty()) {
            notifier.eventEmitter.emit(new SourceEvent.AudioTracksChanged(CollectionHelpers.toList(notifier.buildTrackMap().keySet()), CollectionHelpers.toList(map.keySet())));
        }
        // The new quality list is the given track's entry in the given map; a null track or one
        // missing from the map gives an empty list, so every old quality is reported removed.
        // Example: qualities [q1, q2] against [q2, q3] emits Removed q1, Added q3, then one
        // AudioQualitiesChanged.
        List list = EmptyList.INSTANCE;
        if (audioTrack != null && (qualities = (List) map.get(audioTrack)) != null) {
            list = qualities;
        }
        List removedQualities = CollectionHelpers.minus(notifier.qualities, list);
        List addedQualities = CollectionHelpers.minus(list, notifier.qualities);
        Iterator it = removedQualities.iterator();
        while (it.hasNext()) {
            notifier.eventEmitter.emit(new SourceEvent.AudioQualityRemoved((AudioQuality) it.next()));
        }
        Iterator it2 = addedQualities.iterator();
        while (it2.hasNext()) {
            notifier.eventEmitter.emit(new SourceEvent.AudioQualityAdded((AudioQuality) it2.next()));
        }
        if (!removedQualities.isEmpty() || !addedQualities.isEmpty()) {
            notifier.eventEmitter.emit(new SourceEvent.AudioQualitiesChanged(notifier.qualities, list));
        }
    }

    @Override // com.bitmovin.player.base.internal.Disposable
    public final void dispose() {
        // Cancelling the scope stops the coroutine launched in the constructor.
        KotlinHelpers.cancel(this.scope, null);
    }

    /**
     * Returns a fresh map of every trackMap entry, then every track in tracks with an empty list.
     * Because putAll overwrites, a track present in both loses its qualities. Example: trackMap
     * {A:[q1]} with tracks [A, B] gives {A:[], B:[]}, keeping trackMap's order with new tracks
     * appended.
     */
    public final LinkedHashMap buildTrackMap() {
        Map trackMap = this.trackMap;
        Iterable<AudioTrack> tracks = this.tracks;
        int capacity = AppContextHolder.mapCapacity(IterableHelpers.collectionSizeOrDefault(tracks, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // Tracks are added with an empty quality list.
        LinkedHashMap emptyQualities = new LinkedHashMap(capacity);
        for (AudioTrack track : tracks) {
            emptyQualities.put(track, EmptyList.INSTANCE);
        }
        KotlinHelpers.checkNotNullParameter(trackMap, "<this>");
        LinkedHashMap merged = new LinkedHashMap(trackMap);
        merged.putAll(emptyQualities);
        return merged;
    }
}
