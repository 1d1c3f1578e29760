/*
 * Converts media3 metadata into the player's API types. An HLS SCTE tag becomes a Metadata of
 * key/value ScteMessages, and each media3 ID3 frame becomes the matching API frame, recursing
 * through chapter and table-of-contents sub-frames. Frames of any other type are logged and yield
 * null.
 */
package com.bitmovin.player.core.helper;

import com.bitmovin.media3.exoplayer.hls.playlist.ScteTag;
import com.bitmovin.media3.extractor.metadata.id3.ApicFrame;
import com.bitmovin.media3.extractor.metadata.id3.BinaryFrame;
import com.bitmovin.media3.extractor.metadata.id3.ChapterFrame;
import com.bitmovin.media3.extractor.metadata.id3.ChapterTocFrame;
import com.bitmovin.media3.extractor.metadata.id3.CommentFrame;
import com.bitmovin.media3.extractor.metadata.id3.GeobFrame;
import com.bitmovin.media3.extractor.metadata.id3.PrivFrame;
import com.bitmovin.media3.extractor.metadata.id3.TextInformationFrame;
import com.bitmovin.media3.extractor.metadata.id3.UrlLinkFrame;
import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.scte.ScteMessage;
import com.bitmovin.player.core.util.MediaTimeUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MetadataConverter {
    public static final ip.a_2 logger = ip.b_2.d(MetadataConverter.class);
    /**
     * Matches one comma-terminated attribute. Group 1 takes a double-quoted value, keeping commas
     * inside the quotes; group 2 takes anything else up to the next comma. A last attribute with
     * no trailing comma never matches and is added separately.
     */
    public static final Pattern SCTE_ATTRIBUTE_PATTERN = Pattern.compile("([^,]*=\"[^\"]*\"),|([^,]*),");

    public static Metadata convertScteTag(ScteTag scteTag) {
        ArrayList messages = new ArrayList();
        String tagValue = scteTag.a;
        Matcher matcher = SCTE_ATTRIBUTE_PATTERN.matcher(tagValue);
        // This stays -1 only for an empty tag; then no attributes are added and the result has no
        // messages. A tag without a comma-ended attribute is taken whole as one attribute.
        int lastMatchEnd = tagValue.isEmpty() ? -1 : 0;
        ArrayList attributes = new ArrayList();
        // Example: for a=1,b="x,y",c=2, group 2 matches a=1 and group 1 matches b="x,y", whose
        // inner comma stays inside. The loop ends with lastMatchEnd just past the comma after the
        // quote, so the tail c=2 is added below.
        while (matcher.find()) {
            lastMatchEnd = matcher.end();
            String attribute = matcher.group(1);
            if (attribute == null) {
                attribute = matcher.group(2);
            }
            attributes.add(attribute);
        }
        if (lastMatchEnd >= 0) {
            // A tag ending in a comma adds an empty last attribute, which becomes a message with
            // an empty key and a null value.
            attributes.add(tagValue.substring(lastMatchEnd));
        }
        int size = attributes.size();
        for (int index = 0; index < size; index++) {
            String attribute = (String) attributes.get(index);
            ScteMessage scteMessage = null;
            if (attribute != null) {
                // Splitting at the first '=' keeps any later '=' in the value; a missing or empty
                // value part gives a null value.
                String[] keyValue = attribute.split("=", 2);
                String key = keyValue[0];
                String value = null;
                if (keyValue.length <= 1 || keyValue[1].isEmpty()) {
                    scteMessage = new ScteMessage(key, null);
                } else {
                    String rawValue = keyValue[1];
                    // Strip surrounding quotes from the value
                    int start = 0;
                    // Each end is stripped on its own, so "x" and "x and x" all become x.
                    if (rawValue.charAt(0) == '\"') {
                        start = 1;
                    }
                    if (rawValue.charAt(rawValue.length() - 1) == '\"') {
                        value = rawValue.substring(start, rawValue.length() - 1);
                    } else {
                        value = rawValue.substring(start);
                    }
                    scteMessage = new ScteMessage(key, value);
                }
            }
            if (scteMessage != null) {
                messages.add(scteMessage);
            }
        }
        // All messages from one tag share the single time given to this Metadata.
        return new Metadata(messages, MediaTimeUtils.microsToSeconds(scteTag.b));
    }

    /**
     * Copies each recognized frame's fields into its API counterpart. An unrecognized frame, or
     * null, fails every instanceof check, is logged and gives null.
     */
    public static Id3Frame convertId3Frame(com.bitmovin.media3.extractor.metadata.id3.Id3Frame exoPlayerFrame) {
        Id3Frame bitmovinFrame = null;
        if (exoPlayerFrame instanceof ApicFrame) {
            ApicFrame apicFrame = (ApicFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ApicFrame(apicFrame.mimeType, apicFrame.description, apicFrame.pictureType, apicFrame.pictureData);
        } else if (exoPlayerFrame instanceof BinaryFrame) {
            BinaryFrame binaryFrame = (BinaryFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.BinaryFrame(binaryFrame.id, binaryFrame.data);
        } else if (exoPlayerFrame instanceof ChapterFrame) {
            ChapterFrame chapterFrame = (ChapterFrame) exoPlayerFrame;
            // Sub-frames are converted recursively. The array keeps the sub-frame count, so an
            // unrecognized sub-frame leaves a null slot instead of shrinking the array.
            Id3Frame[] subFrames = new Id3Frame[chapterFrame.getSubFrameCount()];
            int i = 0;
            while (true) {
                if (i >= chapterFrame.getSubFrameCount()) {
                    break;
                }
                subFrames[i] = convertId3Frame(chapterFrame.getSubFrame(i));
                i++;
            }
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ChapterFrame(chapterFrame.chapterId, chapterFrame.startTimeMs, chapterFrame.endTimeMs, chapterFrame.startOffset, chapterFrame.endOffset, subFrames);
        } else if (exoPlayerFrame instanceof ChapterTocFrame) {
            ChapterTocFrame chapterTocFrame = (ChapterTocFrame) exoPlayerFrame;
            Id3Frame[] subFrames = new Id3Frame[chapterTocFrame.getSubFrameCount()];
            int i = 0;
            while (true) {
                if (i >= chapterTocFrame.getSubFrameCount()) {
                    break;
                }
                subFrames[i] = convertId3Frame(chapterTocFrame.getSubFrame(i));
                i++;
            }
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.ChapterTocFrame(chapterTocFrame.elementId, chapterTocFrame.isRoot, chapterTocFrame.isOrdered, chapterTocFrame.children, subFrames);
        } else if (exoPlayerFrame instanceof CommentFrame) {
            CommentFrame commentFrame = (CommentFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.CommentFrame(commentFrame.language, commentFrame.description, commentFrame.text);
        } else if (exoPlayerFrame instanceof GeobFrame) {
            GeobFrame geobFrame = (GeobFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.GeobFrame(geobFrame.mimeType, geobFrame.filename, geobFrame.description, geobFrame.data);
        } else if (exoPlayerFrame instanceof PrivFrame) {
            PrivFrame privFrame = (PrivFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.PrivFrame(privFrame.owner, privFrame.privateData);
        } else if (exoPlayerFrame instanceof TextInformationFrame) {
            TextInformationFrame textFrame = (TextInformationFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.TextInformationFrame(textFrame.id, textFrame.description, textFrame.value);
        } else if (exoPlayerFrame instanceof UrlLinkFrame) {
            UrlLinkFrame urlFrame = (UrlLinkFrame) exoPlayerFrame;
            bitmovinFrame = new com.bitmovin.player.api.metadata.id3.UrlLinkFrame(urlFrame.id, urlFrame.description, urlFrame.url);
        } else {
            logger.c("exoPlayerFrame could not be converted to a bitmovinFrame");
        }
        return bitmovinFrame;
    }
}
