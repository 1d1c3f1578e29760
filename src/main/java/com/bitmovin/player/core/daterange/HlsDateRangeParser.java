/*
 * Turns one #EXT-X-DATERANGE playlist line into a DateRangeTagResult. The injected
 * AttributesParser splits the attribute list into a name-to-value map. parse then checks required
 * and conflicting attributes in a fixed order and returns a Failure for the first rule that is
 * broken. On success it builds DateRangeMetadata from ID, CLASS, the start time, a duration,
 * PLANNED-DURATION, the END-ON-NEXT flag and every X- attribute. The class keeps no state of its
 * own besides the parser.
 */
package com.bitmovin.player.core.daterange;

import androidx.core.app.g_2;

import ci.c;

import com.bitmovin.media3.common.util.Util;
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;
import com.bitmovin.player.core.util.AttributesParser;
import com.bitmovin.player.core.util.TimeUnitKt;
import com.google.android.gms.internal.cast.p1_2;

import un.k_2;
import un.m_2;

import zm.j_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@link DateRangeTagParser} for parsing #EXT-X-DATERANGE tags from HLS media playlists.
 */
public final class HlsDateRangeParser implements DateRangeTagParser {
    /**
     * Supplies the attribute map for every parse call and is set once in the constructor.
     */
    public final AttributesParser manifestParser;

    public HlsDateRangeParser(AttributesParser hlsManifestParser) {
        c.r(hlsManifestParser, "hlsManifestParser");
        this.manifestParser = hlsManifestParser;
    }

    @Override
    public final DateRangeTagResult parse(String data) {
        c.r(data, "data");
        // parseAttributes receives m_2.Z's result for the raw line and the "#EXT-X-DATERANGE:"
        // prefix, not the raw line itself.
        String attributeList = m_2.Z(data, "#EXT-X-DATERANGE:");
        Map<String, String> attributes = this.manifestParser.parseAttributes(attributeList);
        String id = attributes.get("ID");
        if (id == null) {
            return new DateRangeTagResult.Failure("Missing required attribute \"ID\".");
        }
        String startDateValue = attributes.get("START-DATE");
        if (startDateValue == null) {
            return new DateRangeTagResult.Failure("Missing required attribute \"START-DATE\".");
        }
        // Holds either the parsed start time or a failure wrapping the thrown exception
        Object startResult;
        // Util.parseXsDateTime yields milliseconds since the epoch and throws on text it cannot
        // parse, so the catch keeps such an exception from leaving parse.
        try {
            startResult = TimeUnitKt.millisToSeconds(Util.parseXsDateTime(startDateValue));
        } catch (Throwable e) {
            startResult = p1_2.l(e);
        }
        if (j_2.a(startResult) != null) {
            return new DateRangeTagResult.Failure(g_2.k("Invalid \"START-DATE\": ", startDateValue, '.'));
        }
        double startDate = ((Number) startResult).doubleValue();
        String endDateValue = attributes.get("END-DATE");
        Double endDate;
        if (endDateValue != null) {
            Object endResult;
            try {
                endResult = TimeUnitKt.millisToSeconds(Util.parseXsDateTime(endDateValue));
            } catch (Throwable e) {
                endResult = p1_2.l(e);
            }
            if (j_2.a(endResult) != null) {
                return new DateRangeTagResult.Failure(g_2.k("Invalid \"END-DATE\": ", endDateValue, '.'));
            }
            endDate = ((Number) endResult).doubleValue();
        } else {
            endDate = null;
        }
        // Equal times pass and later give a zero duration. A START of 100.0 with an END of 99.5,
        // in seconds after conversion, fails here.
        if (endDate != null && endDate < startDate) {
            return new DateRangeTagResult.Failure("\"END-DATE\" must be greater or equal to \"START-DATE\".");
        }
        // The key alone sets the flag, whatever its value. CLASS is read here so that the
        // END-ON-NEXT rule can use it.
        boolean endOnNext = attributes.containsKey("END-ON-NEXT");
        String classAttribute = attributes.get("CLASS");
        if (endOnNext && classAttribute == null) {
            return new DateRangeTagResult.Failure("\"END-ON-NEXT\" attribute without \"CLASS\" attribute.");
        }
        String durationValue = attributes.get("DURATION");
        Double duration;
        if (durationValue != null) {
            duration = k_2.D(durationValue);
        } else {
            duration = null;
        }
        // A DURATION that k_2.D turns into null counts as absent here and in the negative check
        // below, so it is neither rejected nor reported.
        if (endOnNext && (duration != null || endDate != null)) {
            return new DateRangeTagResult.Failure("A tag with an \"END-ON-NEXT\" attribute MUST NOT contain \"DURATION\" or\n \"END-DATE\" attributes.");
        }
        if (duration != null && duration < 0.0) {
            return new DateRangeTagResult.Failure("\"DURATION\" must not be negative.");
        }
        // PLANNED-DURATION gets the same negative check as DURATION but is passed through as is,
        // even alongside END-DATE or END-ON-NEXT.
        String plannedDurationValue = attributes.get("PLANNED-DURATION");
        Double plannedDuration = plannedDurationValue != null ? k_2.D(plannedDurationValue) : null;
        if (plannedDuration != null && plannedDuration < 0.0) {
            return new DateRangeTagResult.Failure("\"PLANNED-DURATION\" must not be negative.");
        }
        // Client-defined attributes are those prefixed with "X-"
        Map<String, String> clientAttributes = new LinkedHashMap<>();
        // The LinkedHashMap keeps the X- attributes in the iteration order of the parsed map.
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            if (m_2.k0(entry.getKey(), "X-", false)) {
                clientAttributes.put(entry.getKey(), entry.getValue());
            }
        }
        // When END-DATE is present, its distance from the start replaces DURATION: START 100.0
        // with END 130.5 gives 30.5 even if DURATION says 10. Without END-DATE, the DURATION value
        // is used, which may be null.
        return new DateRangeTagResult.Success(new DateRangeMetadata(id, classAttribute, startDate,
                endDate != null ? Double.valueOf(endDate.doubleValue() - startDate) : duration, plannedDuration,
                endOnNext, clientAttributes));
    }
}
