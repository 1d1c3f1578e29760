/*
 * Assigns a caption label to each format ID and caches the first label produced, so repeated calls
 * with the same ID return the same string and do not advance the counter. The label is the
 * format's own label, except for the source type with ordinal 1; failing that, the format's
 * language; failing that, a numbered "Captions (CC%d)" string. The counter only advances when that
 * numbered fallback is used.
 */
package com.bitmovin.player.core.source3;

import java.util.LinkedHashMap;

import com.bitmovin.media3.common.Format;
import com.bitmovin.player.api.source.SourceType;

import ci.c;
import formatting.StringFormatter;

public final class CaptionLabelProvider implements TrackLabelProvider {
    /**
     * Keyed by format.id. A null ID is mapped to "", so all formats without an ID share one cached
     * label.
     */
    public final LinkedHashMap labels = new LinkedHashMap();
    /**
     * The counter starts at 1, so the first fallback label is "Captions (CC1)".
     */
    public int nextCaptionIndex = 1;

    @Override
    public final String getLabel(SourceType sourceType, Format format) {
        c.r(sourceType, "sourceType");

        LinkedHashMap cache = this.labels;
        String id = format.id;

        if (id == null) {
            id = "";
        }

        Object label = cache.get(id);

        if (label == null) {
            String labelValue = null;
            String resolvedLabel = null;

            // the source type with ordinal 1 takes no label from the format
            switch (sourceType.ordinal()) {
                case 1:
                    break;
                default:
                    labelValue = format.label;
            }

            if (labelValue != null) {
                resolvedLabel = labelValue;
            } else {
                // The format's label is tried first and then its language; e.g. after two unlabelled
                // new IDs the next one gets "Captions (CC3)".
                String fallback = format.language;

                if (fallback != null) {
                    resolvedLabel = fallback;
                } else {
                    // The post-increment formats the current number and then advances the counter
                    // for the next unlabelled ID.
                    Object[] args = new Object[]{Integer.valueOf(this.nextCaptionIndex++)};

                    resolvedLabel = StringFormatter.format(args, args.length, "Captions (CC%d)", "format(...)");
                }
            }

            label = resolvedLabel;
            // Caching happens only on a miss, so a later call for this ID returns the stored label
            // even if the format's label or language has changed.
            labels.put(id, label);
        }

        return (String) label;
    }
}
