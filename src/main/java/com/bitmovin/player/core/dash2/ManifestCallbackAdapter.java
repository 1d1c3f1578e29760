package com.bitmovin.player.core.dash2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.DrmInitData;
import com.bitmovin.media3.common.util.Log;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.common.util.XmlPullParserUtil;
import com.bitmovin.media3.datasource.DataSourceInputStream;
import com.bitmovin.media3.exoplayer.dash.manifest.AdaptationSet;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifest;
import com.bitmovin.media3.exoplayer.dash.manifest.DashManifestParser;
import com.bitmovin.media3.exoplayer.dash.manifest.RangedUri;
import com.bitmovin.media3.exoplayer.dash.manifest.Representation;
import com.bitmovin.media3.exoplayer.dash.manifest.SegmentBase;
import com.bitmovin.media3.exoplayer.dash.manifest.UrlTemplate;
import com.bitmovin.media3.extractor.mp4.PsshAtomUtil;
import com.bitmovin.player.core.callbacks.WarningCallback;

import collection.LongStack;
import ip.Logger2;
import logging.LoggerProvider;
import manifest.RepresentationInfoWrapper;
import text.TextUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser subclass that tracks an availabilityTimeOffset value per XML nesting level on a
 * LongStack. It also rebuilds segment bases and representations as subclasses that keep that
 * value. Each override that pushes pops again after its superclass call, so a value set inside
 * never leaks to sibling elements.
 */
public class ManifestCallbackAdapter extends DashManifestParser {
    public static final Logger2 LOGGER = LoggerProvider.getLogger(ManifestCallbackAdapter.class);
    public static final int[] GROUP_SIZES;
    public final com.bitmovin.player.core.callbacks.WarningCallback warningReporter;
    /**
     * Replaced in a() for every manifest, so no value from an earlier parse carries into the next.
     */
    public LongStack offsetTracker;

    static {
        // Lengths of the hex groups of a UUID string.
        GROUP_SIZES = new int[]{8, 4, 4, 4, 12};
    }

    public ManifestCallbackAdapter(com.bitmovin.player.core.callbacks.WarningCallback warningReporter) {
        super();
        this.offsetTracker = new LongStack(1);
        this.warningReporter = warningReporter;
    }

    /**
     * Reads the attribute as decimal seconds and returns microseconds, truncated toward zero;
     * "2.5" gives 2500000. With no attribute, the fallback l is returned. A non-numeric value
     * makes Double.parseDouble throw NumberFormatException.
     */
    public static long parseAvailabilityTimeOffsetUs(XmlPullParser xmlPullParser, long l) {
        String string = xmlPullParser.getAttributeValue(null, "availabilityTimeOffset");
        long result = string == null ? -9223372036854775807L : ((long)(1000000.0 * Double.parseDouble(string)));

        // The same marker value stands for "absent" here and in c(), so it must match there.
        if (result == -9223372036854775807L) {
            result = l;
        }

        return result;
    }

    /**
     * Inserts dashes into a 32-character hex id to give the 8-4-4-4-12 layout.
     * "aaaaaaaabbbbccccddddeeeeeeeeeeee" becomes "aaaaaaaa-bbbb-cccc-dddd-eeeeeeeeeeee". Null
     * returns null.
     */
    public static String addUuidDashes(String string) {
        if (string == null) {
            return null;
        }

        boolean containsDash = string.contains("-");
        // Any dash at all means the input is taken as already formatted and is returned unchanged.
        if (containsDash) {
            return string;
        }

        StringBuilder stringBuilder = new StringBuilder(string);
        int offset = GROUP_SIZES[0];

        // Insert positions are 8, 13, 18 and 23; each step adds the next group plus one for the
        // dash just inserted. Input shorter than 23 characters makes insert throw
        // StringIndexOutOfBoundsException.
        for (int i = 1; i < GROUP_SIZES.length; ++i) {
            stringBuilder.insert(offset, '-');
            offset += GROUP_SIZES[i] + 1;
        }

        return stringBuilder.toString();
    }

    @Override
    public final SegmentBase.SegmentList A(XmlPullParser xmlPullParser, SegmentBase.SegmentList segmentList,
                                           long l, long l2, long l3, long l4, long l5) throws IOException, XmlPullParserException {
        // The new frame gets this element's attribute, or the enclosing frame's value when it has
        // none.
        offsetTracker.push();
        long segmentListAvailabilityTimeOffset = parseAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(segmentListAvailabilityTimeOffset);

        SegmentBase.SegmentList segmentListParsed = super.A(xmlPullParser, segmentList, l, l2, l3, l4, l5);

        offsetTracker.pop();

        return segmentListParsed;
    }

    @Override
    public final SegmentBase.SegmentTemplate B(XmlPullParser xmlPullParser, SegmentBase.SegmentTemplate segmentTemplate,
                                               List list, long l, long l2, long l3, long l4, long l5) throws IOException, XmlPullParserException {
        offsetTracker.push();
        long segmentTemplateAvailabilityTimeOffset = parseAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(segmentTemplateAvailabilityTimeOffset);

        SegmentBase.SegmentTemplate segmentTemplateParsed = super.B(xmlPullParser, segmentTemplate, list, l, l2, l3, l4, l5);

        offsetTracker.pop();

        return segmentTemplateParsed;
    }

    @Override
    public final Representation c(DashManifestParser.RepresentationInfo representationInfo, String str, String str2,
                                  ArrayList arrayList, ArrayList arrayList2) {
        Representation representation = super.c(representationInfo, str, str2, arrayList, arrayList2);

        // Only segment bases built by this class implement the provider; others yield the "absent"
        // marker.
        SegmentBase segmentBase = representationInfo.c;
        long representationAvailabilityTimeOffset = segmentBase instanceof AvailabilityTimeOffsetProvider
                ? ((AvailabilityTimeOffsetProvider) segmentBase).getAvailabilityTimeOffsetUs()
                : -9223372036854775807L;

        if (representationAvailabilityTimeOffset == -9223372036854775807L) {
            offsetTracker.peek();
        }

        if (representation instanceof Representation.SingleSegmentRepresentation) {
            // Copies every field of the parsed representation into the subclass. The cast throws
            // ClassCastException if segmentBase is not a SingleSegmentBase.
            representation = new DashSingleSegmentRepresentation(
                    representation.f, representation.s, representation.A,
                    (SegmentBase.SingleSegmentBase) segmentBase,
                    representation.t0, representation.u0, representation.v0,
                    representation.a(), ((Representation.SingleSegmentRepresentation) representation).x0);
        } else if (representation instanceof Representation.MultiSegmentRepresentation) {
            representation = new DashMultiSegmentRepresentation(
                    representation.f, representation.s, representation.A,
                    (SegmentBase.MultiSegmentBase) segmentBase,
                    representation.t0, representation.u0, representation.v0);
        } else {
            // Representations of any other type are returned unchanged, without the subclass
            // behaviour.
            warningReporter.onWarning("Unknown Representation type. Some features may not work properly.");
            LOGGER.warn("Unknown Representation type. Some features may not work properly.");
        }
        
        return representation;
    }

    @Override
    public final SegmentBase.SegmentList d(RangedUri initialization, long timescale,
                                           long timestamp, long durationUs,
                                           long startNumber, List segmentTimeline,
                                           long durationMs,
                                           List mediaSegments,
                                           long availabilityTimeOffsetUs,
                                           long startOffsetUs) {
        // Builds the subclass so that c() can later read the offset through
        // AvailabilityTimeOffsetProvider.
        long availabilityTimeOffsetMs = Util.V(availabilityTimeOffsetUs);
        long startOffsetMs = Util.V(startOffsetUs);
        return new DashSegmentList(initialization, timescale, timestamp, durationUs, startNumber, segmentTimeline, durationMs, mediaSegments, availabilityTimeOffsetMs, startOffsetMs);
    }

    @Override
    public final SegmentBase.SegmentTemplate e(RangedUri initializationTemplate, long timescale, long presentationTimeOffset, long startNumber,
                                               long endNumber,
                                               long durationUs,
                                               List segmentTimeline,
                                               long availabilityTimeOffsetUs,
                                               UrlTemplate initializationUriTemplate, UrlTemplate mediaUriTemplate, long presentationTimeOffsetMs, long availabilityTimeOffsetMs) {
        long mediaSegmentTemplatePresentationTimeOffsetUs = Util.V(presentationTimeOffsetMs);
        long mediaSegmentTemplateAvailabilityTimeOffsetUs = Util.V(availabilityTimeOffsetMs);
        return new DashSegmentTemplate(initializationTemplate, timescale, presentationTimeOffset, startNumber, endNumber, durationUs, segmentTimeline, availabilityTimeOffsetUs, initializationUriTemplate, mediaUriTemplate, mediaSegmentTemplatePresentationTimeOffsetUs, mediaSegmentTemplateAvailabilityTimeOffsetUs);
    }

    @Override
    public final SegmentBase.SingleSegmentBase f(RangedUri initialization,
                                                 long timescale,
                                                 long presentationTimeOffset,
                                                 long indexStart,
                                                 long indexEnd) {
        // Uses whatever value is on top of the stack now, so it reflects the innermost enclosing
        // element whose override set one.
        long availabilityTimeOffsetUs = offsetTracker.peek();
        return new DashSingleSegmentBase(initialization, timescale, presentationTimeOffset, indexStart, indexEnd, availabilityTimeOffsetUs);
    }

    @Override
    public final DashManifest a(Uri uri, DataSourceInputStream dataSourceInputStream) {
        // The base frame starts at the "absent" marker, so elements with no attribute anywhere
        // above them keep it.
        offsetTracker = new LongStack(1);
        offsetTracker.set(-9223372036854775807L);

        DashManifest manifest = super.a(uri, dataSourceInputStream);

        return manifest;
    }

    @Override
    public final AdaptationSet i(XmlPullParser xmlPullParser, List list, SegmentBase segmentBase,
                                 long l, long l2, long l3, long l4, long l5, boolean b) throws IOException, XmlPullParserException {
        // Pushes without reading an attribute; any value set while the superclass runs is dropped
        // on return.
        offsetTracker.push();

        AdaptationSet adaptationSet = super.i(xmlPullParser, list, segmentBase, l, l2, l3, l4, l5, b);

        offsetTracker.pop();

        return adaptationSet;
    }

    @Override
    public final ArrayList l(XmlPullParser xmlPullParser, List list, boolean b)
            throws IOException, XmlPullParserException {
        // Sets the current frame without pushing, so the value stays in effect for everything
        // parsed after this at this depth.
        long availabilityTimeOffsetUs = parseAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(availabilityTimeOffsetUs);

        ArrayList parsed = super.l(xmlPullParser, list, b);

        return parsed;
    }

    @Override
    public final Pair m(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Returns the mp4protection "value" attribute as the first element. The second is scheme
        // data, or null when no scheme UUID could be found.
        String schemeIdUri = xmlPullParser.getAttributeValue(null, "schemeIdUri");
        String schemeType = null;
        UUID uuid = null;
        byte[] data = null;

        if (schemeIdUri != null) {
            switch (TextUtil.normalize(schemeIdUri)) {
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.e;
                    break;
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.d;
                    break;
                case "urn:mpeg:dash:mp4protection:2011":
                    schemeType = xmlPullParser.getAttributeValue(null, "value");
                    String contentProtectionText = XmlPullParserUtil.b(xmlPullParser);
                    if (TextUtils.isEmpty(contentProtectionText)) {
                        break;
                    }

                    // Default key ids are whitespace-separated, and each becomes one key id in the
                    // generated data. A malformed id makes UUID.fromString throw
                    // IllegalArgumentException.
                    String[] defaultKeys = contentProtectionText.split("\\s+");
                    if (defaultKeys.length == 1) {
                        contentProtectionText = addUuidDashes(contentProtectionText);
                    }

                    if (contentProtectionText != null && !"00000000-0000-0000-0000-000000000000".equals(contentProtectionText)) {
                        UUID[] keyIds = new UUID[defaultKeys.length];

                        for (int j = 0; j < defaultKeys.length; ++j) {
                            keyIds[j] = UUID.fromString(addUuidDashes(defaultKeys[j]));
                        }

                        uuid = C.b;
                        data = PsshAtomUtil.a(uuid, keyIds, null);
                    }
                    break;
                default:
                    break;
            }
        }

        String licenseServerUrl = null;

        // Reads child nodes until the loop condition stops at "ContentProtection". If several
        // ms:laurl elements appear, the last licenseUrl wins.
        do {
            xmlPullParser.next();
            if (XmlPullParserUtil.e(xmlPullParser, "ms:laurl")) {
                licenseServerUrl = xmlPullParser.getAttributeValue(null, "licenseUrl");
            } else {
                // Once data exists, from default key ids or an earlier pssh, further pssh elements
                // are skipped.
                if (data == null) {
                    boolean isPssh = false;
                    if (XmlPullParserUtil.d(xmlPullParser)) {
                        String schemeName = xmlPullParser.getName();
                        // Any namespace prefix is stripped, so pssh under any prefix is accepted.
                        int schemeNamePrefixIndex = schemeName.indexOf(':');
                        boolean schemeNameHasPrefix = schemeNamePrefixIndex != -1;
                        if (schemeNameHasPrefix) {
                            schemeName = schemeName.substring(schemeNamePrefixIndex + 1);
                        }

                        isPssh = schemeName.equals("pssh");
                    }

                    // 4 is XmlPullParser.TEXT: only a pssh element whose next node is text is
                    // decoded.
                    if (isPssh && xmlPullParser.next() == 4) {
                        data = Base64.decode(xmlPullParser.getText(), 0);
                        com.facebook.imageformat.d_2 psshAtom = PsshAtomUtil.b(data);
                        uuid = psshAtom == null ? null : (UUID) psshAtom.A;
                        // An unparsable box clears data, so a later pssh or mspr:pro element can
                        // still supply it.
                        if (uuid == null) {
                            warningReporter.onWarning("");
                            Log.g("BitmovinDashManifestParser", "Skipping malformed cenc:pssh data");
                            data = null;
                        }
                        // continue goes to the loop condition, skipping the skip call at the
                        // bottom because the text node was already consumed.
                        continue;
                    }
                }

                // mspr:pro is used only when the scheme UUID is C.e and nothing else has produced
                // data.
                if (data == null && C.e.equals(uuid) && XmlPullParserUtil.e(xmlPullParser, "mspr:pro") && xmlPullParser.next() == 4) {
                    data = PsshAtomUtil.a(C.e, null, Base64.decode(xmlPullParser.getText(), 0));
                    continue;
                }

                DashManifestParser.g(xmlPullParser);
            }
        } while (!XmlPullParserUtil.c(xmlPullParser, "ContentProtection"));

        // Without a UUID there is no scheme data, even if a license URL was found.
        DrmInitData.SchemeData schemeData = uuid != null
                ? new DrmInitData.SchemeData(uuid, licenseServerUrl, "video/mp4", data)
                : null;

        return Pair.create(schemeType, schemeData);
    }

    @Override
    public final Pair u(XmlPullParser xmlPullParser, ArrayList list, long l,
                        long l2, long l3, long l4, boolean b)
            throws IOException, XmlPullParserException {
        offsetTracker.push();
        Pair pair = super.u(xmlPullParser, list, l, l2, l3, l4, b);
        offsetTracker.pop();
        return pair;
    }

    @Override
    public final DashManifestParser.RepresentationInfo w(XmlPullParser xmlPullParser, List list, String str, String str2,
                                                         int i, int i2, float v, int i3, int i4, String str3,
                                                         ArrayList list2,
                                                         ArrayList list3,
                                                         ArrayList list4,
                                                         ArrayList list5,
                                                         SegmentBase segmentBase, long l, long l2, long l3, long l4, long l5, boolean b)
            throws IOException, XmlPullParserException {
        // Wraps the parsed info in RepresentationInfoWrapper; any offset set while the superclass
        // runs is dropped at pop().
        offsetTracker.push();
        DashManifestParser.RepresentationInfo representationInfoParsed = super.w(xmlPullParser, list, str, str2, i, i2, v, i3, i4, str3, list2, list3, list4, list5, segmentBase, l, l2, l3, l4, l5, b);

        long representationAvailabilityTimeOffsetUs = offsetTracker.peek();

        representationInfoParsed = new RepresentationInfoWrapper(representationInfoParsed);

        offsetTracker.pop();

        return representationInfoParsed;
    }

    @Override
    public final int x(String str) {
        // Both the underscore and hyphen spellings give the same flag. Any other value, including
        // null, goes to the superclass.
        if (str == null) {
            return super.x(str);
        }
        
        // Forced subtitle roles get their own flag.
        return str.equals("forced_subtitle") || str.equals("forced-subtitle") 
            ? 1048576
            : super.x(str);
    }

    @Override
    public final SegmentBase.SingleSegmentBase z(XmlPullParser xmlPullParser,
                                                 SegmentBase.SingleSegmentBase singleSegmentBase) throws IOException, XmlPullParserException {
        // Same frame pattern as A(); f() reads this frame's value if it runs inside super.z().
        offsetTracker.push();

        long singleSegmentBaseAvailabilityTimeOffsetUs = parseAvailabilityTimeOffsetUs(xmlPullParser, offsetTracker.peek());
        offsetTracker.set(singleSegmentBaseAvailabilityTimeOffsetUs);

        SegmentBase.SingleSegmentBase singleSegmentBaseParsed = super.z(xmlPullParser, singleSegmentBase);

        offsetTracker.pop();

        return singleSegmentBaseParsed;
    }
}
