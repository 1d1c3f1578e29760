/*
 * Extends media3's DASH manifest parser so each availabilityTimeOffset is inherited down through
 * Period, AdaptationSet, Representation and segment elements and reaches the segment bases it
 * builds; it also overrides ContentProtection and role parsing. parse() starts offsetTracker at
 * C.TIME_UNSET. The element overrides push a frame before calling super and pop it afterwards,
 * while BaseURL and segment elements write their attribute into the current frame, falling back to
 * the enclosing value. The segment builders are called from within those super calls, and
 * buildRepresentation re-creates super's results as the Dash subclasses. The stack is instance
 * state, so one instance can run only one parse at a time.
 */
package com.bitmovin.player.core.dash2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.Label;
import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.common.util.XmlPullParserUtil;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.BaseUrl;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;
import com.bitmovin.media3.exoplayer.dash.manifest.UrlTemplate;
import com.bitmovin.media3.extractor.mp4.PsshAtomUtil;
import com.google.common.base.Ascii;
import com.bitmovin.player.core.callbacks.WarningCallback;

import collection.LongStack;
import manifest.RepresentationInfoWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ManifestCallbackAdapter extends DashManifestParser {
    public static final Logger LOGGER = LoggerFactory.getLogger(ManifestCallbackAdapter.class);
    /**
     * Adding one dash per group, these sizes place dashes at offsets 8, 13, 18 and 23 in
     * addUuidDashes.
     */
    public static final int[] GROUP_SIZES;
    /**
     * Receives the warnings raised for an unknown Representation type and for pssh data that fails
     * to parse; both are also logged.
     */
    public final com.bitmovin.player.core.callbacks.WarningCallback warningReporter;
    /**
     * Stack of availability time offsets in microseconds, with one frame per element being
     * delegated to super; it is not final because parse() installs a fresh stack for every
     * manifest.
     */
    public LongStack offsetTracker;

    static {
        // Lengths of the hex groups of a UUID string.
        GROUP_SIZES = new int[]{8, 4, 4, 4, 12};
    }

    public ManifestCallbackAdapter(com.bitmovin.player.core.callbacks.WarningCallback warningReporter) {
        super();
        // Assigned here so the overrides never see a null field, even before the first parse()
        // replaces it.
        this.offsetTracker = new LongStack(1);
        this.warningReporter = warningReporter;
    }

    /**
     * Reads the attribute as decimal seconds and returns microseconds, truncated toward zero;
     * "2.5" gives 2500000, and "INF" (segments available at once) Long.MAX_VALUE. With no
     * attribute, the fallback l is returned. Any other non-numeric value makes Double.parseDouble
     * throw NumberFormatException. (media3 1.8.0's parser has an instance
     * method parseAvailabilityTimeOffsetUs of its own, which a static of that name cannot hide.)
     */
    public static long readAvailabilityTimeOffsetUs(XmlPullParser xmlPullParser, long l) {
        String string = xmlPullParser.getAttributeValue(null, "availabilityTimeOffset");
        long result = string == null ? C.TIME_UNSET
                : "INF".equals(string) ? Long.MAX_VALUE : ((long)(1000000.0 * Double.parseDouble(string)));

        if (result == C.TIME_UNSET) {
            result = l;
        }

        return result;
    }

    /**
     * Turns a 32-character hex key ID into the 8-4-4-4-12 form that UUID.fromString needs; for
     * example, 0123456789abcdef0123456789abcdef becomes 01234567-89ab-cdef-0123-456789abcdef. Null
     * gives null. A string shorter than 20 characters makes StringBuilder.insert throw
     * StringIndexOutOfBoundsException, and a longer string only lengthens the last group.
     */
    public static String addUuidDashes(String string) {
        if (string == null) {
            return null;
        }

        // If the text contains any dash, it is returned as it is, even when its groups are
        // misplaced.
        boolean containsDash = string.contains("-");
        if (containsDash) {
            return string;
        }

        StringBuilder stringBuilder = new StringBuilder(string);
        int offset = GROUP_SIZES[0];

        // Each insert shifts later characters right by one, so the offset grows by the next group
        // size plus one (8, 13, 18, 23); the final size of 12 is added after the last dash and
        // never used.
        for (int i = 1; i < GROUP_SIZES.length; ++i) {
            stringBuilder.insert(offset, '-');
            offset += GROUP_SIZES[i] + 1;
        }

        return stringBuilder.toString();
    }

    @Override
    public final SegmentBase.SegmentList parseSegmentList(XmlPullParser xmlPullParser, SegmentBase.SegmentList segmentList,
                                           long l, long l2, long l3, long l4, long l5) throws IOException, XmlPullParserException {
        // Opens a frame for this SegmentList, so the offset set here is seen while super parses
        // its children; the pop then discards it, and siblings see the enclosing value again.
        offsetTracker.push();
        // The peek() right after push() serves as the inherited value: with no attribute the list
        // keeps its parent's offset, and "0.5" stores 500000.
        long segmentListAvailabilityTimeOffset = readAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(segmentListAvailabilityTimeOffset);

        SegmentBase.SegmentList segmentListParsed = super.parseSegmentList(xmlPullParser, segmentList, l, l2, l3, l4, l5);

        offsetTracker.pop();

        return segmentListParsed;
    }

    @Override
    public final SegmentBase.SegmentTemplate parseSegmentTemplate(XmlPullParser xmlPullParser, SegmentBase.SegmentTemplate segmentTemplate,
                                               List list, long l, long l2, long l3, long l4, long l5) throws IOException, XmlPullParserException {
        // Same push, read, set and pop pattern as parseSegmentList, scoped to the SegmentTemplate
        // element.
        offsetTracker.push();
        long segmentTemplateAvailabilityTimeOffset = readAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(segmentTemplateAvailabilityTimeOffset);

        SegmentBase.SegmentTemplate segmentTemplateParsed = super.parseSegmentTemplate(xmlPullParser, segmentTemplate, list, l, l2, l3, l4, l5);

        offsetTracker.pop();

        return segmentTemplateParsed;
    }

    @Override
    public final Representation buildRepresentation(DashManifestParser.RepresentationInfo representationInfo, String str, List<Label> labels, String str2,
                                  ArrayList<DrmInitData.SchemeData> arrayList, ArrayList<com.bitmovin.media3.exoplayer.dash.manifest.Descriptor> arrayList2) {
        Representation representation = super.buildRepresentation(representationInfo, str, labels, str2, arrayList, arrayList2);

        // The offset is read from the info's segment base; bases built by the overrides here
        // implement AvailabilityTimeOffsetProvider, and any other base gives C.TIME_UNSET.
        SegmentBase segmentBase = representationInfo.segmentBase;
        long representationAvailabilityTimeOffset = segmentBase instanceof AvailabilityTimeOffsetProvider
                ? ((AvailabilityTimeOffsetProvider) segmentBase).getAvailabilityTimeOffsetUs()
                : C.TIME_UNSET;

        if (representationAvailabilityTimeOffset == C.TIME_UNSET) {
            offsetTracker.peek();
        }

        // Re-creates super's result as the matching Dash subclass from its public fields. The
        // segmentBase cast relies on super having chosen the representation kind from that same
        // base, and only the single-segment form carries the cache key and content length.
        if (representation instanceof Representation.SingleSegmentRepresentation) {
            representation = new DashSingleSegmentRepresentation(
                    representation.revisionId, representation.format, representation.baseUrls,
                    (SegmentBase.SingleSegmentBase) segmentBase,
                    representation.inbandEventStreams, representation.essentialProperties, representation.supplementalProperties,
                    representation.getCacheKey(), ((Representation.SingleSegmentRepresentation) representation).contentLength);
        } else if (representation instanceof Representation.MultiSegmentRepresentation) {
            representation = new DashMultiSegmentRepresentation(
                    representation.revisionId, representation.format, representation.baseUrls,
                    (SegmentBase.MultiSegmentBase) segmentBase,
                    representation.inbandEventStreams, representation.essentialProperties, representation.supplementalProperties);
        } else {
            // Any other Representation type is returned as super built it, after a warning goes to
            // both the callback and the log.
            warningReporter.onWarning("Unknown Representation type. Some features may not work properly.");
            LOGGER.warn("Unknown Representation type. Some features may not work properly.");
        }
        
        return representation;
    }

    @Override
    public final SegmentBase.SegmentList buildSegmentList(RangedUri initialization, long timescale,
                                           long timestamp, long durationUs,
                                           long startNumber, List segmentTimeline,
                                           long durationMs,
                                           List mediaSegments,
                                           long availabilityTimeOffsetUs,
                                           long startOffsetUs) {
        // Util.msToUs multiplies by 1000 and passes C.TIME_UNSET through, so an
        // availabilityTimeOffsetUs of 2 is passed on as 2000 and an unset value stays unset;
        // startOffsetUs is converted the same way.
        long availabilityTimeOffsetMs = Util.msToUs(availabilityTimeOffsetUs);
        long startOffsetMs = Util.msToUs(startOffsetUs);
        return new DashSegmentList(initialization, timescale, timestamp, durationUs, startNumber, segmentTimeline, durationMs, mediaSegments, availabilityTimeOffsetMs, startOffsetMs);
    }

    @Override
    public final SegmentBase.SegmentTemplate buildSegmentTemplate(RangedUri initializationTemplate, long timescale, long presentationTimeOffset, long startNumber,
                                               long endNumber,
                                               long durationUs,
                                               List segmentTimeline,
                                               long availabilityTimeOffsetUs,
                                               UrlTemplate initializationUriTemplate, UrlTemplate mediaUriTemplate, long presentationTimeOffsetMs, long availabilityTimeOffsetMs) {
        // The two millisecond arguments go through Util.msToUs (3 becomes 3000, and C.TIME_UNSET
        // is unchanged). availabilityTimeOffsetUs passes through as it is and becomes the value
        // that DashSegmentTemplate reports as provider.
        long mediaSegmentTemplatePresentationTimeOffsetUs = Util.msToUs(presentationTimeOffsetMs);
        long mediaSegmentTemplateAvailabilityTimeOffsetUs = Util.msToUs(availabilityTimeOffsetMs);
        return new DashSegmentTemplate(initializationTemplate, timescale, presentationTimeOffset, startNumber, endNumber, durationUs, segmentTimeline, availabilityTimeOffsetUs, initializationUriTemplate, mediaUriTemplate, mediaSegmentTemplatePresentationTimeOffsetUs, mediaSegmentTemplateAvailabilityTimeOffsetUs);
    }

    @Override
    public final SegmentBase.SingleSegmentBase buildSingleSegmentBase(RangedUri initialization,
                                                 long timescale,
                                                 long presentationTimeOffset,
                                                 long indexStart,
                                                 long indexEnd) {
        // No offset is passed in, so the value comes from whichever frame is on top when super
        // calls this builder; inside parseSegmentBase that is the SegmentBase element's own frame.
        long availabilityTimeOffsetUs = offsetTracker.peek();
        return new DashSingleSegmentBase(initialization, timescale, presentationTimeOffset, indexStart, indexEnd, availabilityTimeOffsetUs);
    }

    @Override
    public final DashManifest parse(Uri uri, InputStream dataSourceInputStream) throws IOException {
        // A fresh stack per manifest means frames left unpopped by a super call that threw during
        // an earlier parse cannot shift this one. The bottom value C.TIME_UNSET is what elements
        // with no inherited offset fall back to.
        offsetTracker = new LongStack(1);
        offsetTracker.set(C.TIME_UNSET);

        DashManifest manifest = super.parse(uri, dataSourceInputStream);

        return manifest;
    }

    @Override
    public final AdaptationSet parseAdaptationSet(XmlPullParser xmlPullParser, List list, SegmentBase segmentBase,
                                 long l, long l2, long l3, long l4, long l5, boolean b) throws IOException, XmlPullParserException {
        // No attribute is read for AdaptationSet. The frame exists so that a BaseURL inside it,
        // which writes into the current frame without pushing, affects only this adaptation set
        // and is dropped by the pop.
        offsetTracker.push();

        AdaptationSet adaptationSet = super.parseAdaptationSet(xmlPullParser, list, segmentBase, l, l2, l3, l4, l5, b);

        offsetTracker.pop();

        return adaptationSet;
    }

    @Override
    public final List<BaseUrl> parseBaseUrl(XmlPullParser xmlPullParser, List<BaseUrl> list, boolean b)
            throws IOException, XmlPullParserException {
        // Writes into the enclosing element's frame instead of pushing a new one, so the offset
        // holds for that element's later children until its frame pops. For example, a Period
        // BaseURL with "1.5" sets 1500000, which a later SegmentBase without the attribute
        // inherits; with several BaseURL elements, the last one read wins.
        long availabilityTimeOffsetUs = readAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(availabilityTimeOffsetUs);

        List<BaseUrl> parsed = super.parseBaseUrl(xmlPullParser, list, b);

        return parsed;
    }

    /**
     * Builds the scheme type and the optional SchemeData for one ContentProtection element,
     * reading its attributes first and then walking its children up to the end tag.
     */
    @Override
    public final Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        String schemeIdUri = xmlPullParser.getAttributeValue(null, "schemeIdUri");
        String schemeType = null;
        UUID uuid = null;
        byte[] data = null;

        if (schemeIdUri != null) {
            // Ascii.toLowerCase makes the scheme match case-insensitive. The two URN cases only
            // pick a DRM system UUID constant from C and leave data to the children.
            switch (Ascii.toLowerCase(schemeIdUri)) {
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.PLAYREADY_UUID;
                    break;
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.WIDEVINE_UUID;
                    break;
                case "urn:mpeg:dash:mp4protection:2011":
                    // The value attribute is returned as the scheme type whether or not any
                    // SchemeData is built.
                    schemeType = xmlPullParser.getAttributeValue(null, "value");
                    // default_KID is read with any namespace prefix; if it is missing or empty,
                    // this scheme sets neither uuid nor data.
                    String contentProtectionText = XmlPullParserUtil.getAttributeValueIgnorePrefix(xmlPullParser, "default_KID");
                    if (TextUtils.isEmpty(contentProtectionText)) {
                        break;
                    }

                    // default_KID may list several key IDs separated by whitespace; a single one
                    // is dashed first so the comparison below sees it in dashed form.
                    String[] defaultKeys = contentProtectionText.split("\\s+");
                    if (defaultKeys.length == 1) {
                        contentProtectionText = addUuidDashes(contentProtectionText);
                    }

                    if (contentProtectionText != null && !"00000000-0000-0000-0000-000000000000".equals(contentProtectionText)) {
                        UUID[] keyIds = new UUID[defaultKeys.length];

                        // Each key is dashed and parsed. A key that is still not a valid UUID
                        // after dashing makes UUID.fromString throw IllegalArgumentException,
                        // which propagates out of this method.
                        for (int j = 0; j < defaultKeys.length; ++j) {
                            keyIds[j] = UUID.fromString(addUuidDashes(defaultKeys[j]));
                        }

                        // Key IDs alone yield a common-scheme pssh box with no payload. Because
                        // data is now set, the pssh and mspr:pro handling below is skipped.
                        uuid = C.COMMON_PSSH_UUID;
                        data = PsshAtomUtil.buildPsshAtom(uuid, keyIds, null);
                    }
                    break;
                default:
                    break;
            }
        }

        // Only the licenseUrl attribute of the last ms:laurl child read is kept.
        String licenseServerUrl = null;

        // Reads events one at a time until the ContentProtection end tag; each child start tag is
        // either consumed here or skipped whole by maybeSkipTag.
        do {
            xmlPullParser.next();
            if (XmlPullParserUtil.isStartTag(xmlPullParser, "ms:laurl")) {
                licenseServerUrl = xmlPullParser.getAttributeValue(null, "licenseUrl");
            } else {
                if (data == null) {
                    boolean isPssh = false;
                    // Namespace prefixes are stripped, so both cenc:pssh and a bare pssh start tag
                    // count.
                    if (XmlPullParserUtil.isStartTag(xmlPullParser)) {
                        String schemeName = xmlPullParser.getName();
                        int schemeNamePrefixIndex = schemeName.indexOf(':');
                        boolean schemeNameHasPrefix = schemeNamePrefixIndex != -1;
                        if (schemeNameHasPrefix) {
                            schemeName = schemeName.substring(schemeNamePrefixIndex + 1);
                        }

                        isPssh = schemeName.equals("pssh");
                    }

                    // Event type 4 is XmlPullParser.TEXT. The text is Base64-decoded with default
                    // flags, and the system UUID parsed from the box replaces any UUID chosen from
                    // schemeIdUri.
                    if (isPssh && xmlPullParser.next() == 4) {
                        data = Base64.decode(xmlPullParser.getText(), 0);
                        PsshAtomUtil.PsshAtom psshAtom = PsshAtomUtil.parsePsshAtom(data);
                        uuid = psshAtom == null ? null : psshAtom.uuid;
                        // Unparseable data clears both data and uuid, so a later pssh child may
                        // still supply them; if none does, no SchemeData is returned.
                        if (uuid == null) {
                            warningReporter.onWarning("");
                            Log.w("BitmovinDashManifestParser", "Skipping malformed cenc:pssh data");
                            data = null;
                        }
                        // continue jumps to the loop condition and skips maybeSkipTag, because the
                        // parser now sits on text rather than on a start tag.
                        continue;
                    }
                }

                // mspr:pro is used only when the scheme UUID is PlayReady's and nothing else has produced
                // data.
                if (data == null && C.PLAYREADY_UUID.equals(uuid) && XmlPullParserUtil.isStartTag(xmlPullParser, "mspr:pro") && xmlPullParser.next() == 4) {
                    // The mspr:pro text becomes the payload of a pssh box built for
                    // C.PLAYREADY_UUID with no key IDs.
                    data = PsshAtomUtil.buildPsshAtom(C.PLAYREADY_UUID, null, Base64.decode(xmlPullParser.getText(), 0));
                    continue;
                }

                // Skips any other start tag together with its contents, so nested elements are not
                // matched as pssh, ms:laurl or mspr:pro.
                DashManifestParser.maybeSkipTag(xmlPullParser);
            }
        } while (!XmlPullParserUtil.isEndTag(xmlPullParser, "ContentProtection"));

        // SchemeData exists only when some path has set a UUID, and its mime type is fixed at
        // video/mp4; the scheme type is returned either way.
        DrmInitData.SchemeData schemeData = uuid != null
                ? new DrmInitData.SchemeData(uuid, licenseServerUrl, "video/mp4", data)
                : null;

        return Pair.create(schemeType, schemeData);
    }

    @Override
    public final Pair<com.bitmovin.media3.exoplayer.dash.manifest.Period, Long> parsePeriod(XmlPullParser xmlPullParser, List<BaseUrl> list, long l,
                        long l2, long l3, long l4, boolean b)
            throws IOException, XmlPullParserException {
        // Gives each Period its own frame, so a BaseURL offset set in one Period does not carry
        // into the next.
        offsetTracker.push();
        Pair<com.bitmovin.media3.exoplayer.dash.manifest.Period, Long> pair = super.parsePeriod(xmlPullParser, list, l, l2, l3, l4, b);
        offsetTracker.pop();
        return pair;
    }

    @Override
    public final DashManifestParser.RepresentationInfo parseRepresentation(XmlPullParser xmlPullParser, List list, String str, String str2, String adaptationSetSampleMimeType, String adaptationSetCodecs,
                                                         int i, int i2, float v, int i3, int i4, String str3,
                                                         List list2,
                                                         List list3,
                                                         List list4,
                                                         List list5,
                                                         SegmentBase segmentBase, long l, long l2, long l3, long l4, long l5, boolean b)
            throws IOException, XmlPullParserException {
        // Opens the Representation's frame before super parses its BaseURL and segment children,
        // so their offsets stay inside this representation.
        offsetTracker.push();
        DashManifestParser.RepresentationInfo representationInfoParsed = super.parseRepresentation(xmlPullParser, list, str, str2, adaptationSetSampleMimeType, adaptationSetCodecs, i, i2, v, i3, i4, str3, list2, list3, list4, list5, segmentBase, l, l2, l3, l4, l5, b);

        long representationAvailabilityTimeOffsetUs = offsetTracker.peek();

        representationInfoParsed = new RepresentationInfoWrapper(representationInfoParsed);

        offsetTracker.pop();

        return representationInfoParsed;
    }

    /**
     * The match is exact and case-sensitive, so values such as "Forced-Subtitle" are left to
     * super.
     */
    @Override
    public final int parseRoleFlagsFromDashRoleScheme(String str) {
        // Null goes straight to super, skipping the string checks below.
        if (str == null) {
            return super.parseRoleFlagsFromDashRoleScheme(str);
        }
        
        // Forced subtitle roles get their own flag.
        return str.equals("forced_subtitle") || str.equals("forced-subtitle") 
            ? 1048576
            : super.parseRoleFlagsFromDashRoleScheme(str);
    }

    @Override
    public final SegmentBase.SingleSegmentBase parseSegmentBase(XmlPullParser xmlPullParser,
                                                 SegmentBase.SingleSegmentBase singleSegmentBase) throws IOException, XmlPullParserException {
        // Same frame pattern as parseSegmentList(); buildSingleSegmentBase() reads this frame's value if it runs inside super.z().
        offsetTracker.push();

        // Reads the SegmentBase element's own attribute with the enclosing value as fallback; for
        // example, with no attribute under a Representation whose BaseURL set 2000000, the value
        // stays 2000000.
        long singleSegmentBaseAvailabilityTimeOffsetUs = readAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(singleSegmentBaseAvailabilityTimeOffsetUs);

        SegmentBase.SingleSegmentBase singleSegmentBaseParsed = super.parseSegmentBase(xmlPullParser, singleSegmentBase);

        offsetTracker.pop();

        return singleSegmentBaseParsed;
    }
}
