/*
 * Looks up message text for deficiency codes. Two static maps link numeric code values to string
 * resources: b for error codes and c_3 for warning codes. a() picks the map by the code's kind,
 * loads the string through the context and substitutes the replacements into its numbered
 * placeholders.
 */
package com.bitmovin.player.core.r;

import an.c0;

import android.content.Context;

import app.text.TextHelpers;

import com.bitmovin.player.api.deficiency.DeficiencyCode;
import com.bitmovin.player.api.deficiency.ErrorCode;
import com.bitmovin.player.api.deficiency.WarningCode;
import com.mylocaltv.kmph.R;

import java.util.Map;

public final class e_2 {
    /**
     * Single shared instance; the constructor is private, and lookups go through the static method
     * a.
     */
    public static final e_2 a_5 = new e_2();

    private e_2() {
    }

    // Error and warning code values mapped to their message string resources.
    public static final Map<Integer, Integer> b;
    /**
     * The same number can appear in both maps with different meanings, for example 1001 is a
     * general error in b and a general warning here. The code's kind decides which message is
     * used.
     */
    public static final Map<Integer, Integer> c_3;

    static {
        // Some codes share a resource: 2301 and 3301 both map to drm_general, and 2304 and 3304
        // both map to drm_unsupported.
        b = c0.a0(new zm.h_2[]{new zm.h_2(Integer.valueOf(1001), Integer.valueOf(R.string.player_general_error)), new zm.h_2(Integer.valueOf(1002), Integer.valueOf(R.string.license_key_not_found)), new zm.h_2(Integer.valueOf(1003), Integer.valueOf(R.string.license_authentication_failed)), new zm.h_2(Integer.valueOf(2001), Integer.valueOf(R.string.source_general_error)), new zm.h_2(Integer.valueOf(2301), Integer.valueOf(R.string.drm_general)), new zm.h_2(Integer.valueOf(2304), Integer.valueOf(R.string.drm_unsupported)), new zm.h_2(Integer.valueOf(2305), Integer.valueOf(R.string.drm_request_failed)), new zm.h_2(Integer.valueOf(2308), Integer.valueOf(R.string.drm_key_expired)), new zm.h_2(Integer.valueOf(3001), Integer.valueOf(R.string.offline_general_error)), new zm.h_2(Integer.valueOf(3002), Integer.valueOf(R.string.offline_download_failed)), new zm.h_2(Integer.valueOf(3003), Integer.valueOf(R.string.offline_insufficient_storage)), new zm.h_2(Integer.valueOf(3005), Integer.valueOf(R.string.file_access_denied)), new zm.h_2(Integer.valueOf(3006), Integer.valueOf(R.string.folder_locked)), new zm.h_2(Integer.valueOf(3007), Integer.valueOf(R.string.dead_lock)), new zm.h_2(Integer.valueOf(3008), Integer.valueOf(R.string.no_options_available)), new zm.h_2(Integer.valueOf(3301), Integer.valueOf(R.string.drm_general)), new zm.h_2(Integer.valueOf(3304), Integer.valueOf(R.string.drm_unsupported))});
        // Both 2004 and 2005 resolve to subtitle_parsing_failed, while 2006 has no entry and so
        // gets an empty message.
        c_3 = c0.a0(new zm.h_2[]{new zm.h_2(Integer.valueOf(1001), Integer.valueOf(R.string.player_general_warning)), new zm.h_2(Integer.valueOf(2001), Integer.valueOf(R.string.unsupported_codec_or_format)), new zm.h_2(Integer.valueOf(2002), Integer.valueOf(R.string.thumbnail_loading_failed)), new zm.h_2(Integer.valueOf(2003), Integer.valueOf(R.string.thumbnail_parsing_failed)), new zm.h_2(Integer.valueOf(2004), Integer.valueOf(R.string.subtitle_parsing_failed)), new zm.h_2(Integer.valueOf(2005), Integer.valueOf(R.string.subtitle_parsing_failed)), new zm.h_2(Integer.valueOf(2007), Integer.valueOf(R.string.metadata_parsing_failed)), new zm.h_2(Integer.valueOf(2301), Integer.valueOf(R.string.drm_security_level_enforcement_failed)), new zm.h_2(Integer.valueOf(3001), Integer.valueOf(R.string.offline_general_warning))});
    }

    public static String a(Context context, DeficiencyCode deficiencyCode, String... replacements) {
        Integer stringRes;
        // A code that is both an ErrorCode and a WarningCode uses the error map, because it is
        // checked first. A code that is neither ends with a null lookup.
        if (deficiencyCode instanceof ErrorCode) {
            stringRes = b.get(deficiencyCode.getValue());
        } else {
            stringRes = deficiencyCode instanceof WarningCode ? c_3.get(deficiencyCode.getValue()) : null;
        }
        if (stringRes == null) {
            // Unmapped codes give an empty string rather than an exception, so callers can still
            // build and emit their events.
            return "";
        }
        String message = context.getString(stringRes.intValue());
        // Each replacement fills the placeholder "{{index}}" for its position.
        int index = 0;
        // Placeholders are numbered from 0, in the order the replacements are given.
        for (Object replacement : an.l_2.F0(replacements)) {
            // Example: with replacements "a" and "b", the first pass replaces "{{0}}" with "a" and
            // the second replaces "{{1}}" with "b".
            message = un.m_2.d0(message, TextHelpers.appendIntAndText("{{", index, "}}"), (String) replacement, false);
            index++;
        }
        return message;
    }
}
