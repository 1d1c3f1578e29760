/*
 * Converts a media3 Metadata into the player API Metadata, paired with a type tag that is either
 * "ID3" or "EMSG". The entries are first copied into an array, then each one is cast to the first
 * entry's type and converted, and the time value is passed through untouched. Metadata of any
 * other type yields null instead of a pair.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.Metadata;
import com.bitmovin.media3.extractor.metadata.emsg.EventMessage;
import com.bitmovin.media3.extractor.metadata.id3.Id3Frame;
import com.bitmovin.player.core.helper.MetadataConverter;

import java.util.ArrayList;

import kotlin.Pair;

public final class MetadataMapper {

    // The type of the first entry decides how the whole metadata is converted
    public static final Pair<com.bitmovin.player.api.metadata.Metadata, String> toPlayerMetadata(Metadata metadata, double d) {
        // Copies the entries so they can be indexed and cast one by one.
        Metadata.Entry[] entries = new Metadata.Entry[metadata.length()];
        for (int k = 0; k < entries.length; k++) {
            entries[k] = metadata.get(k);
        }
        int i = 0;
        // An empty Metadata fails here with ArrayIndexOutOfBoundsException, so callers must pass
        // at least one entry.
        Metadata.Entry entry = entries[0];
        Pair<com.bitmovin.player.api.metadata.Metadata, String> eventPair;

        // Every entry is cast to Id3Frame, so a list that mixes entry types throws
        // ClassCastException.
        if (entry instanceof Id3Frame) {
            ArrayList list = new ArrayList<>();
            for (; i < entries.length; i++) {
                list.add(MetadataConverter.convertId3Frame((Id3Frame) entries[i]));
            }
            com.bitmovin.player.api.metadata.Metadata playerMetadata = new com.bitmovin.player.api.metadata.Metadata(list, d);
            eventPair = new Pair<>(playerMetadata, "ID3");
        } else if (entry instanceof EventMessage) {
            ArrayList list = new ArrayList<>();
            for (; i < entries.length; i++) {
                EventMessage message = (EventMessage) entries[i];
                long duration = message.durationMs;
                // An unknown duration (C.TIME_UNSET) becomes null rather than a huge negative
                // value; for example, durationMs 3000 is passed on as Long 3000.
                com.bitmovin.player.api.metadata.emsg.EventMessage playerMessage = new com.bitmovin.player.api.metadata.emsg.EventMessage(message.schemeIdUri, message.value,
                        duration == C.TIME_UNSET ? null : Long.valueOf(duration), message.id, message.messageData);
                list.add(playerMessage);
            }
            com.bitmovin.player.api.metadata.Metadata playerMetadata = new com.bitmovin.player.api.metadata.Metadata(list, d);
            eventPair = new Pair<>(playerMetadata, "EMSG");
        } else {
            // Callers must handle a null result for entry types that are neither ID3 nor emsg.
            eventPair = null;
        }

        return eventPair;
    }
}
