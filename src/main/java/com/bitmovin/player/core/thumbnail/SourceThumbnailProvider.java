/*
 * Resolves thumbnails for the source named by sourceId, either directly from a DASH image
 * adaptation set in the player's current manifest or from a ThumbnailCache that loads fill. The
 * constructor collects the store's loading-state flow in a scope of its own and registers a
 * PlayerEventListener on the playback engine; timeline changes reach handleTimelineChange, which
 * remembers the latest HLS manifest and hands it to an ImageStreamParser in the same scope.
 * getThumbnail looks for a DASH manifest in the source's timeline window and builds the thumbnail
 * from the period, representation and segment that cover the requested time, reporting failures as
 * ThumbnailParsingFailed warnings; without a DASH manifest it asks the cache. load clears the
 * cache before each new ThumbnailLoadCoroutine, and dispose unregisters the listener and clears
 * the cache.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.common.util.UriUtil;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.Period;
import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.hls.HlsManifest;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.TweaksConfig;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.api.source.LoadingState;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.dash.BaseUrlSelector;
import com.bitmovin.player.core.dashthumbnail.DashThumbnailResult;
import com.bitmovin.player.core.thumbnail2.ThumbnailTileParser;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.exoplayer.PlaybackEngine;
import com.bitmovin.player.core.exoplayer.TimelineExtensions;
import com.bitmovin.player.core.hls.HlsComponents;
import com.bitmovin.player.core.source.SourceProvider;
import com.bitmovin.player.core.store.LoadingStateFlow;
import com.bitmovin.player.core.state.SourceStore;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.util.DeviceInformationProvider;
import com.bitmovin.player.core.util.AttributesParser;
import com.bitmovin.player.core.util.Resolution;
import com.bitmovin.player.core.util.ResolutionKt;
import com.bitmovin.player.core.util.MediaTimeUtils;
import com.bitmovin.player.core.util.TimeUnitKt;
import com.bitmovin.player.core.thumbnail2.ThumbnailFactoryHolder;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import coroutines.b0_2;
import coroutines.m1_2;
import coroutines.u1_2;

import flow.t1_2;
import flow.z_2;

public final class SourceThumbnailProvider implements ThumbnailSource {
    /**
     * Result of the most recent load call; the next load call acts on it before it clears the
     * cache and creates a new coroutine.
     */
    public u1_2 loadJob;
    /**
     * Last HLS manifest seen by handleTimelineChange, or null; it is compared with each new one so
     * that an unchanged manifest does not trigger image-stream parsing again.
     */
    public HlsManifest hlsManifest;
    /**
     * While true, handleTimelineChange returns at once and getThumbnail skips the DASH path and
     * reads the cache.
     */
    public boolean disposed;
    public final String sourceId;
    public final SourceStore2 store;
    public final SourceEventEmitter2 eventEmitter;
    public final SourceProvider sourceProvider;
    public final PlayerConfig playerConfig;
    public final PlaybackEngine exoPlayer;
    public final DeviceInformationProvider deviceInformationProvider;
    public final DeficiencyService deficiencyService;
    /**
     * Answers every request that does not go through the DASH path; it is cleared on each load and
     * on dispose.
     */
    public final ThumbnailCache thumbnailTimelineStore;
    public final ThumbnailTrackLoader webVttThumbnailTrackParser;
    public final HlsComponents impThumbnailParser;
    public final ThumbnailFactoryHolder dashThumbnailTranslator;
    public final AttributesParser hlsManifestParser;
    public final BaseUrlSelector dashBaseUrlRetrievalStrategy;
    /**
     * Created once from scopeProvider.createScope(null); loading-state collection, image-stream
     * parsing and thumbnail loads are all handed to this scope.
     */
    public final b0_2 scope;
    /**
     * The same instance is added in the constructor and removed in dispose, so this field must
     * keep referring to that one object.
     */
    public final PlayerEventListener timelineListener;

    /**
     * Every dependency field is set before the scope, the collector and the listener are built,
     * because the collector and the listener both receive this; the listener is registered last.
     */
    public SourceThumbnailProvider(String sourceId, ScopeProvider scopeProvider, SourceStore2 store, SourceEventEmitter2 eventEmitter,
            SourceProvider sourceProvider, PlayerConfig playerConfig, PlaybackEngine exoPlayer,
            DeviceInformationProvider deviceInformationProvider, DeficiencyService deficiencyService,
            ThumbnailCache thumbnailTimelineStore, ThumbnailTrackLoader webVttThumbnailTrackParser,
            HlsComponents impThumbnailParser, ThumbnailFactoryHolder dashThumbnailTranslator,
            AttributesParser hlsManifestParser,
            BaseUrlSelector dashBaseUrlRetrievalStrategy) {
        ci.c.r(sourceId, "sourceId");
        ci.c.r(scopeProvider, "scopeProvider");
        ci.c.r(store, "store");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(sourceProvider, "sourceProvider");
        ci.c.r(playerConfig, "playerConfig");
        ci.c.r(exoPlayer, "exoPlayer");
        ci.c.r(deviceInformationProvider, "deviceInformationProvider");
        ci.c.r(deficiencyService, "deficiencyService");
        ci.c.r(thumbnailTimelineStore, "thumbnailTimelineStore");
        ci.c.r(webVttThumbnailTrackParser, "webVttThumbnailTrackParser");
        ci.c.r(impThumbnailParser, "impThumbnailParser");
        ci.c.r(dashThumbnailTranslator, "dashThumbnailTranslator");
        ci.c.r(hlsManifestParser, "hlsManifestParser");
        ci.c.r(dashBaseUrlRetrievalStrategy, "dashBaseUrlRetrievalStrategy");
        this.sourceId = sourceId;
        this.store = store;
        this.eventEmitter = eventEmitter;
        this.sourceProvider = sourceProvider;
        this.playerConfig = playerConfig;
        this.exoPlayer = exoPlayer;
        this.deviceInformationProvider = deviceInformationProvider;
        this.deficiencyService = deficiencyService;
        this.thumbnailTimelineStore = thumbnailTimelineStore;
        this.webVttThumbnailTrackParser = webVttThumbnailTrackParser;
        this.impThumbnailParser = impThumbnailParser;
        this.dashThumbnailTranslator = dashThumbnailTranslator;
        this.hlsManifestParser = hlsManifestParser;
        this.dashBaseUrlRetrievalStrategy = dashBaseUrlRetrievalStrategy;
        this.scope = scopeProvider.createScope(null);
        this.timelineListener = new PlayerEventListener(this);
        // Collect the source's loading state changes within the provider's scope
        SourceStore sourceState = store.getSourceState();
        a3.c loadingStateCollector = new a3.c(this);
        ci.c.r(sourceState, "<this>");
        ci.c.r(this.scope, "scope");
        t1_2 loadingStateFlow = sourceState.loadingState.getFlow();
        z_2 distinctLoadingStateFlow = qg.b_2.p0(new LoadingStateFlow(loadingStateFlow));
        qg.b_2.Y(qg.b_2.d0(loadingStateCollector, distinctLoadingStateFlow), this.scope);
        exoPlayer.addPlayerListener(this.timelineListener);
    }

    /**
     * Static and given the provider explicitly; it returns early when the provider is disposed or
     * the source's loading state is Unloaded, so an unloaded source never starts parsing.
     */
    public static final void handleTimelineChange(SourceThumbnailProvider provider, Timeline timeline) {
        boolean skipImageStream;
        if (provider.disposed || provider.store.getSourceState().loadingState.getValue() == LoadingState.Unloaded) {
            return;
        }
        Timeline.Window window = TimelineExtensions.findWindow(timeline, provider.sourceId);
        Object manifest = window != null ? window.manifest : null;
        // A window whose manifest is not an HlsManifest, such as a DASH one, yields null here just
        // like a missing window.
        HlsManifest hlsManifest = manifest instanceof HlsManifest ? (HlsManifest) manifest : null;
        if (ci.c.g(provider.hlsManifest, hlsManifest)) {
            return;
        }
        // The stored manifest is replaced before the live check, so a live manifest that is
        // skipped below is still remembered and will not count as new on the next timeline event.
        provider.hlsManifest = hlsManifest;
        if (window == null) {
            // With no window the manifest is also null, so the null check further down ends the
            // call without parsing.
            skipImageStream = false;
        } else {
            TweaksConfig tweaksConfig = provider.playerConfig.tweaksConfig;
            ip.a_2 logger = ThumbnailLogger.logger;
            // Live windows are skipped unless
            // tweaksConfig.enableImageMediaPlaylistThumbnailParsingForLive is set; a non-live
            // window is never skipped.
            skipImageStream = window.isLive() && !tweaksConfig.enableImageMediaPlaylistThumbnailParsingForLive;
        }
        if (skipImageStream) {
            return;
        }
        HlsManifest currentManifest = provider.hlsManifest;
        if (currentManifest != null) {
            // Each new non-null manifest gets its own ImageStreamParser, which is handed to the
            // provider's scope; parsers created earlier are not touched here.
            ImageStreamParser imageStreamParser = new ImageStreamParser(currentManifest, provider);
            r.c.j(provider.scope, null, 0, imageStreamParser, 3);
        }
    }

    @Override
    public final Thumbnail getThumbnail(double time) {
        Resolution requestedResolution = this.deviceInformationProvider.getDisplaySize();
        if (!this.disposed) {
            Timeline timeline = this.exoPlayer.getCurrentTimeline();
            ci.c.r(timeline, "<this>");
            String sourceId = this.sourceId;
            ci.c.r(sourceId, "sourceId");
            Timeline.Window window = TimelineExtensions.findWindow(timeline, sourceId);
            Object manifestObject = window != null ? window.manifest : null;
            DashManifest manifest = manifestObject instanceof DashManifest ? (DashManifest) manifestObject : null;
            if (manifest != null) {
                Timeline.Window sourceWindow = TimelineExtensions.getWindowOrThrow(timeline, sourceId);
                // Index of the period within the source window that contains the requested time
                Integer periodIndex;
                search: {
                    // Dynamic windows never match a period, so live DASH sources fall through to
                    // periodIndex = null and the method returns null.
                    if (!sourceWindow.isDynamic) {
                        Long windowStartTime = sourceWindow.windowStartTimeMs;
                        if (windowStartTime.longValue() == C.TIME_UNSET) {
                            windowStartTime = null;
                        }
                        // An unset window start counts as 0, so time is then taken as already
                        // relative to the window; for example, a start of 1,000,000 ms and time
                        // 1012.5 s give 12,500 ms into the window.
                        long windowStartMs = windowStartTime != null ? windowStartTime.longValue() : 0L;
                        Timeline.Period period = new Timeline.Period();
                        rn.g_2 periodIterator = new rn.h_2(sourceWindow.firstPeriodIndex, sourceWindow.lastPeriodIndex).iterator();
                        // Counts the window's periods from 0 regardless of their timeline indices;
                        // this count is what is later used as the manifest period index.
                        int index = 0;
                        while (periodIterator.A) {
                            int timelinePeriodIndex = periodIterator.nextInt();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                ci.c.Q();
                                throw null;
                            }
                            Timeline.Period currentPeriod = timeline.getPeriod(timelinePeriodIndex, period, false);
                            ci.c.q(currentPeriod, "getPeriod(...)");
                            long timeInWindowMs = MediaTimeUtils.secondsToMillis(time) - windowStartMs;
                            long periodPositionMs = currentPeriod.getPositionInWindowMs();
                            boolean containsTime;
                            // A period matches when its start <= time <= start + duration, and a
                            // period of unknown duration matches anything past its start; with
                            // periods of 0–10,000 ms and 10,000–20,000 ms, a time of 10,000 ms
                            // picks the first because 0 + 10,000 >= 10,000.
                            if (periodPositionMs <= timeInWindowMs) {
                                if (Util.usToMs(currentPeriod.durationUs) != C.TIME_UNSET) {
                                    long periodStartMs = currentPeriod.getPositionInWindowMs();
                                    containsTime = Util.usToMs(currentPeriod.durationUs) + periodStartMs >= timeInWindowMs;
                                } else {
                                    containsTime = true;
                                }
                            } else {
                                containsTime = false;
                            }
                            if (containsTime) {
                                periodIndex = index;
                                break search;
                            }
                            index = nextIndex;
                        }
                    }
                    periodIndex = null;
                }
                if (periodIndex != null) {
                    int periodIndexValue = periodIndex;
                    BaseUrlSelector baseUrlStrategy = this.dashBaseUrlRetrievalStrategy;
                    ThumbnailFactoryHolder translator = this.dashThumbnailTranslator;
                    translator.getClass();
                    ci.c.r(requestedResolution, "requestedResolution");
                    DashThumbnailResult result;
                    // A matching window period with no counterpart among the manifest's periods
                    // ends in the Invalid period index failure.
                    if (periodIndexValue >= 0 && periodIndexValue < manifest.getPeriodCount()) {
                        Period dashPeriod = manifest.getPeriod(periodIndexValue);
                        ci.c.q(dashPeriod, "getPeriod(...)");
                        Iterable adaptationSets = dashPeriod.adaptationSets;
                        ci.c.q(adaptationSets, "adaptationSets");
                        // First adaptation set of the image track type
                        Iterator adaptationSetIterator = adaptationSets.iterator();
                        Object candidateSet;
                        do {
                            if (!adaptationSetIterator.hasNext()) {
                                candidateSet = null;
                                break;
                            }
                            candidateSet = adaptationSetIterator.next();
                        } while (((AdaptationSet) candidateSet).type != 4);
                        AdaptationSet imageAdaptationSet = (AdaptationSet) candidateSet;
                        if (imageAdaptationSet == null) {
                            // A period without an image adaptation set gives a success holding
                            // null, so the caller gets null and no warning is raised.
                            result = new DashThumbnailResult.Success(null);
                        } else {
                            Iterable representations = imageAdaptationSet.representations;
                            ci.c.q(representations, "representations");
                            // Only multi-segment representations whose container MIME type is an
                            // image are kept as candidates.
                            ArrayList multiSegmentRepresentations = new ArrayList<>();
                            for (Object representation : representations) {
                                if (representation instanceof Representation.MultiSegmentRepresentation) {
                                    multiSegmentRepresentations.add(representation);
                                }
                            }
                            ArrayList imageRepresentations = new ArrayList<>();
                            for (Object representation : multiSegmentRepresentations) {
                                if (MimeTypes.isImage(((Representation.MultiSegmentRepresentation) representation).format.containerMimeType)) {
                                    imageRepresentations.add(representation);
                                }
                            }
                            long periodDurationUs = manifest.getPeriodDurationUs(periodIndexValue);
                            Long availabilityStartTime = manifest.availabilityStartTimeMs;
                            if (availabilityStartTime.longValue() == C.TIME_UNSET) {
                                availabilityStartTime = null;
                            }
                            double availabilityStartSeconds = availabilityStartTime != null ? TimeUnitKt.millisToSeconds(availabilityStartTime.longValue()) : 0.0;
                            // Period start in seconds is the period's startMs plus
                            // availabilityStartTimeMs, with an unset availability start counting
                            // as 0; for example, 20,000 ms and 5,000 ms give 25 s.
                            double periodStartSeconds = TimeUnitKt.millisToSeconds(dashPeriod.startMs) + availabilityStartSeconds;
                            List tileProperties = ThumbnailTileParser.thumbnailTileSchemes;
                            // Time must lie in [periodStart, periodStart + period duration]; an
                            // unset period duration removes the upper bound.
                            if (!(time >= periodStartSeconds && (periodDurationUs == C.TIME_UNSET || time <= MediaTimeUtils.microsToSeconds(periodDurationUs) + periodStartSeconds))) {
                                String message = String.format("Unable to retrieve DASH image adaptation thumbnail: Requested time %s is not within a period.", time);
                                result = new DashThumbnailResult.Failure(message);
                            } else {
                                int capacity = an.n_2.U(imageRepresentations, 10);
                                ArrayList candidates = new ArrayList<>(capacity);
                                for (Representation.MultiSegmentRepresentation representation : (ArrayList<Representation.MultiSegmentRepresentation>) imageRepresentations) {
                                    zm.h_2 tileCounts = ThumbnailTileParser.parseTileLayout(representation);
                                    int columns = ((Number) tileCounts.f).intValue();
                                    int rows = ((Number) tileCounts.s).intValue();
                                    Format format = representation.format;
                                    // Tile size is the representation size divided by the parsed
                                    // grid using integer division; for example, 1600x900 with 5
                                    // columns and 5 rows gives 320x180 tiles.
                                    int tileWidth = format.width / columns;
                                    int tileHeight = format.height / rows;
                                    Resolution tileResolution = new Resolution(tileWidth, tileHeight);
                                    candidates.add(new zm.h_2(tileResolution, representation));
                                }
                                // Pick the representation whose tile resolution is closest to the requested one
                                Iterator candidateIterator = candidates.iterator();
                                Object best;
                                if (!candidateIterator.hasNext()) {
                                    best = null;
                                } else {
                                    best = candidateIterator.next();
                                    if (candidateIterator.hasNext()) {
                                        int bestDistance = ResolutionKt.manhattanDistance((Resolution) ((zm.h_2) best).f, requestedResolution);
                                        do {
                                            Object next = candidateIterator.next();
                                            int distance = ResolutionKt.manhattanDistance((Resolution) ((zm.h_2) next).f, requestedResolution);
                                            if (bestDistance > distance) {
                                                best = next;
                                                bestDistance = distance;
                                            }
                                        } while (candidateIterator.hasNext());
                                    }
                                }
                                zm.h_2 bestCandidate = (zm.h_2) best;
                                if (bestCandidate == null) {
                                    // Reached only when no representation passed the filters
                                    // above.
                                    result = new DashThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: No valid representation in image adaptation.");
                                } else {
                                    Resolution tileResolution = (Resolution) bestCandidate.f;
                                    Representation.MultiSegmentRepresentation representation = (Representation.MultiSegmentRepresentation) bestCandidate.s;
                                    // The segment is found from the offset into the period in
                                    // microseconds; for example, time 37 s with a period start of
                                    // 25 s gives 12,000,000 µs.
                                    long segmentNum = representation.getSegmentNum(TimeUnitKt.secondsToMicros(time) - TimeUnitKt.secondsToMicros(periodStartSeconds), periodDurationUs);
                                    double segmentDuration = MediaTimeUtils.microsToSeconds(representation.getDurationUs(segmentNum, C.TIME_UNSET));
                                    // Segment start is shifted by periodStart, which puts it on
                                    // the same time scale as the requested time.
                                    double segmentStart = MediaTimeUtils.microsToSeconds(representation.getTimeUs(segmentNum)) + periodStartSeconds;
                                    zm.h_2 tileCounts = ThumbnailTileParser.parseTileLayout(representation);
                                    int columns = ((Number) tileCounts.f).intValue();
                                    int rows = ((Number) tileCounts.s).intValue();
                                    RangedUri segmentUri = representation.getSegmentUrl(segmentNum);
                                    List baseUrls = representation.baseUrls;
                                    ci.c.q(baseUrls, "baseUrls");
                                    // dashBaseUrlRetrievalStrategy picks one of the
                                    // representation's base URLs, and the segment URI is resolved
                                    // against it.
                                    String url = segmentUri.resolveUriString(baseUrlStrategy.selectBaseUrl(baseUrls));
                                    ci.c.q(url, "resolveUriString(...)");
                                    ThumbnailTileData tileInfo = new ThumbnailTileData(tileResolution, columns, rows);
                                    ThumbnailSegmentData segment = new ThumbnailSegmentData(segmentStart, url, segmentDuration);
                                    Thumbnail thumbnail = translator.thumbnailFactory.createThumbnail(time, tileInfo, segment);
                                    result = new DashThumbnailResult.Success(thumbnail);
                                }
                            }
                        }
                    } else {
                        result = new DashThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: Invalid period index.");
                    }
                    Thumbnail thumbnail;
                    // A success may still hold a null thumbnail; only a failure sends a
                    // ThumbnailParsingFailed warning to deficiencyService and returns null.
                    if (result instanceof DashThumbnailResult.Success) {
                        thumbnail = ((DashThumbnailResult.Success) result).thumbnail;
                    } else {
                        if (!(result instanceof DashThumbnailResult.Failure)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        DashThumbnailResult.Failure failure = (DashThumbnailResult.Failure) result;
                        SourceWarningCode code = SourceWarningCode.ThumbnailParsingFailed;
                        String message = failure.message;
                        SourceEvent.Warning warning = new SourceEvent.Warning(code, message);
                        this.deficiencyService.onWarning(warning);
                        thumbnail = null;
                    }
                    return thumbnail;
                }
                // A DASH manifest with no matching period returns null here, and the cache is not
                // consulted.
                return null;
            }
        }
        // Reached when the provider is disposed or the source's window carries no DashManifest.
        return this.thumbnailTimelineStore.getThumbnail(time, requestedResolution);
    }

    @Override
    public final void dispose() {
        this.exoPlayer.removePlayerListener(this.timelineListener);
        ci.c.m(this.scope, null);
        this.thumbnailTimelineStore.clear();
    }

    /**
     * The previous job is handled and the cache is emptied before the new ThumbnailLoadCoroutine
     * is created, so nothing from an earlier playlist remains when the new load runs.
     */
    public final void load(ThumbnailPlaylist source) {
        m1_2 previousJob = this.loadJob;
        if (previousJob != null) {
            previousJob.a(null);
        }
        this.thumbnailTimelineStore.clear();
        ThumbnailLoadCoroutine loadCoroutine = new ThumbnailLoadCoroutine(source, this);
        this.loadJob = r.c.j(this.scope, null, 0, loadCoroutine, 3);
    }
}
