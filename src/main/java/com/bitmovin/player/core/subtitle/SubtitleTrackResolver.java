/*
 * Turns a player's track groups into SDK subtitle tracks for one source and splits them into
 * side-loaded and manifest tracks. The constructor captures that source's config and the
 * forced-subtitle callback once; resolveTracks then keeps the non-empty text groups, builds one
 * SubtitleTrack per format that has an id, adjusts its id, label and forced flag, and finally
 * splits the tracks by whether the id check finds a config subtitle track for them. Config tracks
 * therefore meet manifest data twice: once to borrow config ids, and once to decide which list a
 * track goes to.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.helper.LabelResolver;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source2.Source2;
import com.bitmovin.player.core.source3.TrackLabelProvider;
import com.bitmovin.player.core.track.TrackRoleMapper;
import com.bitmovin.player.core.trackselection.TrackSelectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.collect.ImmutableList;

public final class SubtitleTrackResolver implements TrackTranslator {
    public final ForcedSubtitleCallback forcedSubtitleCallback;
    public final SourceConfig sourceConfig;
    public final TrackLabelProvider subtitleTrackLabelProvider;

    public SubtitleTrackResolver(PlayerConfig playerConfig, String sourceId, ManifestSources sourceProvider, TrackLabelProvider subtitleTrackLabelProvider) {
        ci.c.r(playerConfig, "playerConfig");
        ci.c.r(sourceId, "sourceId");
        ci.c.r(sourceProvider, "sourceProvider");
        ci.c.r(subtitleTrackLabelProvider, "subtitleTrackLabelProvider");
        this.subtitleTrackLabelProvider = subtitleTrackLabelProvider;
        // The config object is looked up once here; every resolveTracks call reads its
        // subtitleTracks and type from this same object.
        this.sourceConfig = sourceProvider.getSourcesByName(sourceId).getConfig();
        this.forcedSubtitleCallback = playerConfig.playbackConfig.forcedSubtitleCallback;
    }

    @Override
    public final TranslatedSubtitleTracks resolveTracks(ImmutableList trackGroups) {
        // keep the non-empty text track groups (track type 3)
        ArrayList formatsByTextGroups = new ArrayList();
        Iterator groupIterator = trackGroups.iterator();
        while (groupIterator.hasNext()) {
            Tracks.Group trackGroup = (Tracks.Group) groupIterator.next();
            TrackGroup mediaTrackGroup = trackGroup.getMediaTrackGroup();
            // Both conditions must hold: a text group of length 0 is skipped, as is any non-text
            // group.
            if (mediaTrackGroup.type == 3 && mediaTrackGroup.length > 0) {
                formatsByTextGroups.add(trackGroup);
            }
        }
        ArrayList processedFormats = new ArrayList();
        for (Object textGroup : formatsByTextGroups) {
            TrackGroup trackGroup2 = ((Tracks.Group) textGroup).getMediaTrackGroup();
            ci.c.q(trackGroup2, "getMediaTrackGroup(...)");
            ArrayList formats = Source2.getFormats(trackGroup2);
            ArrayList formatsWithId = new ArrayList();
            for (Object element : formats) {
                Format it = (Format) element;
                // Formats without an id are dropped before any track is built.
                if (it.id != null) {
                    formatsWithId.add(element);
                }
            }
            ArrayList groupTracks = new ArrayList(an.n_2.U(formatsWithId, 10));
            for (Object element : formatsWithId) {
                Format it2 = (Format) element;
                ci.c.o(it2);
                // forced through the role flags or the selection flags
                boolean isForced = (it2.roleFlags & 0x100000) == 0x100000 || (it2.selectionFlags & 2) == 2;
                // Tracks start with an empty URL and are never marked default.
                // A side-loaded track keeps its configured id under the prefix the merge adds.
                String trackId = it2.id;
                // Every config track passing the id check overwrites trackId, so when several
                // match, the last one in config order wins; with none, the format id stays.
                for (SubtitleTrack configTrack : this.sourceConfig.subtitleTracks) {
                    if (TrackSelectionsKt.isSameFormatId(it2.id, configTrack.id)) {
                        trackId = configTrack.id;
                    }
                }
                SubtitleTrack subtitleTrack = new SubtitleTrack("", it2.sampleMimeType, this.subtitleTrackLabelProvider.getLabel(this.sourceConfig.type, it2), trackId, it2.language, TrackRoleMapper.getTrackRoles(it2), false, isForced);
                String label = LabelResolver.resolveLabel(this.sourceConfig, subtitleTrack);
                // 253 copies everything but the label, 127 everything but the forced flag
                if (!ci.c.g(label, subtitleTrack.label)) {
                    subtitleTrack = SubtitleTrackCopier.copyWith(subtitleTrack, label, false, 253);
                }
                ForcedSubtitleCallback forcedSubtitleCallback = this.forcedSubtitleCallback;
                if (forcedSubtitleCallback != null) {
                    // 127 is 0x7F, every bit but 0x80, so the null label is ignored; isForced()
                    // takes no track, so its answer replaces the forced flag of each track
                    // regardless of roleFlags or selectionFlags.
                    subtitleTrack = SubtitleTrackCopier.copyWith(subtitleTrack, null, forcedSubtitleCallback.isForced(), 127);
                }
                groupTracks.add(subtitleTrack);
            }
            an.p_2.Z(processedFormats, groupTracks);
        }
        ArrayList matchedTracks = new ArrayList();
        ArrayList unmatchedTracks = new ArrayList();
        for (Object element : processedFormats) {
            Track track = (SubtitleTrack) element;
            Object sourceTrack = null;
            // The search stops at the first config track whose id passes the check; the id
            // compared is the one possibly borrowed from the config above.
            for (Object candidate : this.sourceConfig.subtitleTracks) {
                if (ci.c.g(((SubtitleTrack) candidate).id, track.id)) {
                    sourceTrack = candidate;
                    break;
                }
            }
            if (sourceTrack != null) {
                matchedTracks.add(element);
            } else {
                unmatchedTracks.add(element);
            }
        }
        zm.h_2 pair = new zm.h_2(matchedTracks, unmatchedTracks);
        // source config tracks without a URL always count as side-loaded
        ArrayList tracksWithoutUrl = new ArrayList();
        for (Object element : this.sourceConfig.subtitleTracks) {
            String url = ((SubtitleTrack) element).url;
            if (url == null || url.length() == 0) {
                tracksWithoutUrl.add(element);
            }
        }
        ArrayList sideLoadedSubtitleTracks = an.q_2.t0(tracksWithoutUrl, matchedTracks);
        // The manifest tracks are the unmatched half of the pair (its second list): tracks that no
        // source config track claims.
        List manifestSubtitleTracks = (List) pair.s;
        return new TranslatedSubtitleTracks(sideLoadedSubtitleTracks, manifestSubtitleTracks);
    }
}
