/*
 * Base class for choosing qualities of one track type. It keeps the list of offered qualities
 * together with the initial, selected and pending quality, and the current format and group.
 * updateQualities rebuilds the list from a TrackGroup: it looks up each format's renderer support
 * level, asks the media filter about it, and passes each format either to addFormat or through
 * toQuality, which applies a resolved label. findQualityById and findSelection search that list
 * and a TrackSelectionArray. reset restores the starting state; it runs from the constructor and
 * again from dispose, which first detaches the listeners.
 */
package com.bitmovin.player.core.source3;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.exoplayer.trackselection.ExoTrackSelection;
import com.bitmovin.media3.exoplayer.trackselection.MappingTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelectionArray;
import com.bitmovin.player.api.media.Quality;
import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.helper.LabelResolver;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.source.PlayerConfigService;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;
import com.bitmovin.player.core.util.MediaTimeUtils;

import app.listeners.PlayerAnalyticsListener;
import app.listeners.TrackGroupSelector;
import ci.c;
import player.bridge.EventListenerAdapter;

public abstract class AbstractQualitySelection<E extends Quality> implements Disposable {
    /**
     * The three listener fields receive this during field initialisation, which runs before the
     * constructor body assigns the remaining fields.
     */
    public final TrackGroupSelector trackGroupSelector = new TrackGroupSelector(this);
    public final EventListenerAdapter eventListener = new EventListenerAdapter(this, 1);
    public final PlayerAnalyticsListener analyticsListener = new PlayerAnalyticsListener(this);
    /**
     * Set only by dispose, after reset has run.
     */
    public boolean disposed = false;

    public final EventEmitter2 eventBus;
    public final ExoTrackSelection.Factory trackSelectionFactory;
    public final ManifestSources sourceHolder;
    public final PlayerConfigService configService;
    public final PlaybackEngine supportFilter;
    public final BitmovinTrackSelector trackInfoProvider;

    /**
     * updateQualities replaces this list with a new one instead of editing it; only reset clears
     * it in place.
     */
    public ArrayList qualities;
    public final int trackType;
    public final Quality initialQuality;
    public final Handler handler;
    public Quality pendingQuality;
    /**
     * Starts at initialQuality and returns to it on every reset.
     */
    public Quality selectedQuality;
    public Format currentFormat;
    public TrackGroup currentGroup;

    public AbstractQualitySelection(int trackType, Quality initialQuality, EventEmitter2 eventBus,
                                    ManifestSources sourceHolder, PlayerConfigService configService,
                                    PlaybackEngine supportFilter, BitmovinTrackSelector trackInfoProvider,
                                    ExoTrackSelection.Factory trackSelectionFactory, Handler handler) {
        c.o(initialQuality);
        c.o(supportFilter);
        c.o(trackInfoProvider);
        c.o(trackSelectionFactory);
        this.trackType = trackType;
        this.initialQuality = initialQuality;
        this.eventBus = eventBus;
        this.sourceHolder = sourceHolder;
        this.configService = configService;
        this.supportFilter = supportFilter;
        this.trackInfoProvider = trackInfoProvider;
        this.trackSelectionFactory = trackSelectionFactory;
        this.handler = handler;

        // The list must exist before reset runs, because reset calls qualities.clear().
        qualities = new ArrayList();
        reset();
        // The hook runs from the base constructor, so a subclass override runs before the
        // subclass's own field initialisers.
        onInitialized();
    }

    public abstract Format getFormat();
    public abstract boolean isAdaptive();
    public abstract Quality createQualityWithLabel(Quality quality, String label);
    public abstract String getQualityId(String rendererName);
    public abstract void onQualityChanged(Quality oldQuality, Quality newQuality);
    public abstract void addFormat(PlaybackSource source, Format format);
    public abstract Quality createQuality(Format format);
    public abstract boolean isSupported(String rendererName);

    public void onInitialized() {
        // Default no-op
    }

    @Override
    public void dispose() {
        PlayerAnalyticsListener listener = this.analyticsListener;
        // Both listeners are removed before reset and before disposed becomes true.
        this.supportFilter.removeAnalyticsListener(listener);
        this.eventBus.removeListenerForAllEvents(this.eventListener);
        reset();
        this.disposed = true;
    }

    public final void reset() {
        currentFormat = null;
        currentGroup = null;
        selectedQuality = initialQuality;
        pendingQuality = null;
        qualities.clear();
    }

    public final ExoTrackSelection findSelection(TrackSelectionArray trackSelections) {
        // Checks entries in array order and skips null selections and selections with no selected
        // format. It returns the first whose sampleMimeType passes isSupported, or null if none
        // does.
        for(int i = 0; i < trackSelections.length; i++) {
            ExoTrackSelection trackSelection = (ExoTrackSelection) trackSelections.get(i);
            if (trackSelection != null) {
                Format selectedFormat = trackSelection.getSelectedFormat();
                if (selectedFormat != null) {
                    if (isSupported(selectedFormat.sampleMimeType)) {
                        return (ExoTrackSelection) trackSelection;
                    }
                }
            }
        }
        return null;
    }

    public final Quality toQuality(Format format) {
        Quality quality = createQuality(format);

        Source source = this.sourceHolder.getCurrentSource();
        // With no current source the label is resolved from a null config.
        String label = LabelResolver.resolveLabel(source != null ? source.getConfig() : null, quality);

        // A new quality is built only when the resolved label differs from the quality's own label
        // under the null-safe comparison; otherwise the object from createQuality is returned
        // unchanged.
        return !MediaTimeUtils.equalsNullSafe(label, quality.getLabel()) ? createQualityWithLabel(quality, label) : quality;
    }

    public void updateQualities(TrackGroup group) {
        ArrayList arrayList = new ArrayList();

        // A null group replaces the list with an empty one.
        if (group == null) {
            qualities = arrayList;
            return;
        }

        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackInfoProvider.getCurrentMappedTrackInfo();

        // Without mapped track info the method returns early, so the old list stays in place.
        if (mappedTrackInfo == null) {
            return;
        }

        for (int i = 0; i < group.length; i++) {
            Format format = group.getFormat(i);

            PlayerConfigService configService = this.configService;
            c.r(configService, "configService");

            boolean supported;

            // For format i, searches the renderers in order for the first one whose type equals
            // the group's type and whose track groups contain this group.
            int rendererIndex = 0;
            int rendererSupport = 0;

            while (true) {
                if (rendererIndex >= mappedTrackInfo.getRendererCount()) {
                    // No renderer maps the group, so the support level passed to the filter is 0.
                    rendererSupport = 0;
                    break;
                }

                if (mappedTrackInfo.getRendererType(rendererIndex) == group.type) {
                    int groupIndex = mappedTrackInfo.getTrackGroups(rendererIndex).indexOf(group);
                    if (groupIndex != -1) {
                        // the lowest three bits hold the format support level
                        rendererSupport = mappedTrackInfo.getCapabilities(rendererIndex, groupIndex, i) & 7;
                        break;
                    }
                }

                rendererIndex++;
            }
            // The flag holds the result of isExcludedByFilter for this format index and the
            // support level found above.
            supported = MediaFilters.isExcludedByFilter(configService, group, i, rendererSupport);

            // Formats the filter excludes are reported through addFormat (a MediaFiltered warning);
            // the others make up the list that replaces qualities.
            if (supported) {
                addFormat(this.sourceHolder.getCurrentSource(), format);
            } else {
                arrayList.add(toQuality(format));
            }
        }

        // Only the qualities built in this pass make up the new list; formats passed to addFormat
        // are not in it.
        qualities = arrayList;
    }

    /**
     * Linear scan that returns the first quality whose getId() equals id. A null id never matches,
     * because equals(null) is false.
     */
    public final Quality findQualityById(String id) {
        Iterator quality = qualities.iterator();
        while (quality.hasNext()) {
            Object unfilteredQuality = quality.next();
            if (((Quality) unfilteredQuality).getId().equals(id)) {
                return (Quality) unfilteredQuality;
            }
        }
        return null;
    }
}
