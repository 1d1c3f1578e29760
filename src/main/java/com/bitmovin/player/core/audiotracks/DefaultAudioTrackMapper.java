/*
 * Converts media3 track groups into AudioTrack objects, each paired with its translated audio
 * qualities. For each non-empty audio group it takes an id from the TrackFormatResolver, decides
 * whether the track is selected, and derives language, label and roles from the group's formats.
 * It then applies the source's audio labeler and asks the AudioQualityTranslator for qualities.
 * Tracks whose quality list comes back empty are reported to the DeficiencyService as
 * MediaFiltered warnings and are left out of the returned map.
 */
package com.bitmovin.player.core.audiotracks;

import kotlin.collections.EmptyList;
import collections.IterableHelpers;
import collections.MapHelpers;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.Tracks;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.AudioLabeler;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.callbacks.DeficiencyService;
import com.bitmovin.player.core.quality.AudioQualityTranslator;
import com.bitmovin.player.core.source.ManifestSources;
import com.bitmovin.player.core.source2.Source2;
import com.bitmovin.player.core.track.TrackRoleMapper;

import com.google.common.collect.ImmutableList;

import intrinsics.KotlinHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.playback.GroupTrackMapper;

import kotlin.Pair;

public final class DefaultAudioTrackMapper implements AudioTrackMapper {
    public final TrackFormatResolver audioTrackIdStorage;
    public final DeficiencyService deficiencyService;
    public final AudioQualityTranslator qualityTranslator;
    public final SourceConfig sourceConfig;

    public DefaultAudioTrackMapper(String sourceId, ManifestSources sourceProvider, AudioQualityTranslator audioQualityTranslator, DeficiencyService deficiencyService, TrackFormatResolver audioTrackIdStorage) {
        KotlinHelpers.checkNotNullParameter(sourceId, "sourceId");
        KotlinHelpers.checkNotNullParameter(sourceProvider, "sourceProvider");
        KotlinHelpers.checkNotNullParameter(audioQualityTranslator, "audioQualityTranslator");
        KotlinHelpers.checkNotNullParameter(deficiencyService, "deficiencyService");
        KotlinHelpers.checkNotNullParameter(audioTrackIdStorage, "audioTrackIdStorage");
        this.qualityTranslator = audioQualityTranslator;
        this.deficiencyService = deficiencyService;
        this.audioTrackIdStorage = audioTrackIdStorage;
        // Reading the config once fixes the source type and labeling config that every later
        // mapAudioTracks call uses.
        this.sourceConfig = sourceProvider.getSourcesByName(sourceId).getConfig();
    }

    @Override // com.bitmovin.player.core.audiotracks.AudioTrackMapper
    public final Map mapAudioTracks(String activeAudioTrackId, ImmutableList tracks) {
        // Keeps the non-empty audio groups.
        ArrayList audioGroups = new ArrayList();
        Iterator groupIterator = tracks.iterator();
        while (groupIterator.hasNext()) {
            Object group = groupIterator.next();
            TrackGroup mediaTrackGroup = ((Tracks.Group) group).getMediaTrackGroup();
            // Keeps only audio groups (type 1) that contain at least one format.
            if (mediaTrackGroup.type == 1 && mediaTrackGroup.length > 0) {
                audioGroups.add(group);
            }
        }
        // Presized to the number of kept audio groups, it holds one (track, qualities) pair per
        // group, in group order.
        ArrayList trackQualityPairs = new ArrayList(IterableHelpers.collectionSizeOrDefault(audioGroups, 10));
        for (Tracks.Group group : (ArrayList<Tracks.Group>) audioGroups) {
            TrackGroup nativeTrackGroup = group.getMediaTrackGroup();
            KotlinHelpers.checkNotNullExpressionValue(nativeTrackGroup, "getMediaTrackGroup(...)");
            // The resolver caches ids per group, so a group seen in an earlier call keeps the same
            // id here.
            String trackId = this.audioTrackIdStorage.getTrackId(nativeTrackGroup);
            // With an active id, only the group whose id equals it is selected and media3's own
            // selection is ignored; with null, group.isSelected() decides. Example: if the active
            // id belongs to another group, this group is unselected even when media3 selected it.
            boolean selected = activeAudioTrackId != null ? KotlinHelpers.areEqual(trackId, activeAudioTrackId) : group.isSelected();
            TrackGroup nativeTrackGroup2 = group.getMediaTrackGroup();
            KotlinHelpers.checkNotNullExpressionValue(nativeTrackGroup2, "getMediaTrackGroup(...)");
            ArrayList formats = Source2.getFormats(nativeTrackGroup2);
            // Language is the first non-null language among the formats, or unknown when no format
            // has one.
            Iterator languageIterator = formats.iterator();
            String language;
            do {
                if (!languageIterator.hasNext()) {
                    language = null;
                    break;
                }
                language = ((Format) languageIterator.next()).language;
            } while (language == null);
            if (language == null) {
                language = "unknown";
            }
            // The label is the first non-null value of the field the switch picks. With none, the
            // label falls back to the language, so a group with neither gets the label unknown.
            Iterator labelIterator = formats.iterator();
            String label;
            do {
                if (!labelIterator.hasNext()) {
                    label = null;
                    break;
                }
                Format format = (Format) labelIterator.next();
                KotlinHelpers.checkNotNull(format);
                SourceType sourceType = this.sourceConfig.type;
                // The format field used depends on the source type. The release build switched on
                // its when-mapping (branch 1 = the when's first type), not on the ordinal: HLS
                // renditions carry their NAME as the label.
                switch (sourceType) {
                    case Smooth:
                        label = format.id;
                        break;
                    default:
                        label = format.label;
                        break;
                }
            } while (label == null);
            String str = label != null ? label : language;
            Iterator qualityIterator = formats.iterator();
            Object formatOrNull;
            // Takes the first format with an id. Without one the track gets no roles.
            do {
                if (!qualityIterator.hasNext()) {
                    formatOrNull = null;
                    break;
                }
                formatOrNull = qualityIterator.next();
            } while (((Format) formatOrNull).id == null);
            Format qualityFormat = (Format) formatOrNull;
            List qualities;
            if (qualityFormat != null) {
                qualities = TrackRoleMapper.getTrackRoles(qualityFormat);
            } else {
                qualities = EmptyList.INSTANCE;
            }
            // The first argument, read back as url below, is empty; the track is then rebuilt with
            // only its label possibly changed.
            AudioTrack audioTrack2 = new AudioTrack("", str, trackId, selected, language, qualities);
            AudioLabeler audioLabeler = this.sourceConfig.labelingConfig.audioLabeler;
            String audioLabel;
            // A configured labeler whose getLabel returns non-null replaces the derived label.
            // getLabel receives no track, so that one value is used for every track in the call. A
            // null labeler or a null result keeps the derived label.
            if (audioLabeler == null || (audioLabel = audioLabeler.getLabel()) == null) {
                audioLabel = audioTrack2.label;
            }
            String id2 = audioTrack2.url;
            String trackId2 = audioTrack2.id;
            boolean selected2 = audioTrack2.isDefault;
            List propertyList = audioTrack2.roles;
            String language2 = audioTrack2.language;
            AudioTrack audioTrack3 = new AudioTrack(id2, audioLabel, trackId2, selected2, language2, propertyList);
            GroupTrackMapper tracksMapper = new GroupTrackMapper(group);
            // Qualities come from the group's media track group, together with a GroupTrackMapper
            // built over the media3 group.
            ArrayList audioQualities = this.qualityTranslator.translate(nativeTrackGroup2, tracksMapper);
            trackQualityPairs.add(new Pair(audioTrack3, audioQualities));
        }
        ArrayList filteredTracks = new ArrayList();
        ArrayList tracksWithQualities = new ArrayList();
        // Splits the pairs by whether their quality list is empty; each list keeps the group
        // order.
        for (Object element : trackQualityPairs) {
            if (((List) ((Pair) element).getSecond()).isEmpty()) {
                filteredTracks.add(element);
                continue;
            }
            tracksWithQualities.add(element);
        }
        Iterator filteredIterator = filteredTracks.iterator();
        // Each dropped track yields one warning naming its language, for example: An audio track
        // for language de was filtered out of the source.
        while (filteredIterator.hasNext()) {
            AudioTrack filteredTrack = (AudioTrack) ((Pair) filteredIterator.next()).getFirst();
            SourceWarningCode sourceWarningCode = SourceWarningCode.MediaFiltered;
            String str3 = "An audio track for language " + filteredTrack.language + " was filtered out of the source";
            SourceEvent.Warning warning = new SourceEvent.Warning(sourceWarningCode, str3);
            this.deficiencyService.report(warning);
        }
        // Only tracks with at least one quality reach the map, keyed by AudioTrack; input with no
        // audio groups gives an empty map and no warnings.
        return MapHelpers.toMap(tracksWithQualities);
    }
}
