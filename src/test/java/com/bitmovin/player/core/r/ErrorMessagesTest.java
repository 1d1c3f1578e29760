/*
 * Checks the localized message table: the code's kind (source error, source warning, player
 * warning) picks the table, and "{{n}}" is replaced by the n-th detail argument.
 */
package com.bitmovin.player.core.r;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bitmovin.player.api.deficiency.PlayerWarningCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message table: the code's kind picks the table, "{{n}}" takes the n-th detail. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void detailsFillTheirPlaceholdersAndErrorsAndWarningsOfOneNumberDiffer() {
        // "403" fills the single {{0}} placeholder.
        assertEquals("The DRM license request failed with HTTP status 403.", e_2.a(context, SourceErrorCode.DrmRequestFailed, "403"));
        // 2001 is both a source error and a source warning.
        assertEquals("A source error occurred: timeout", e_2.a(context, SourceErrorCode.General, "timeout"));
        // Same number as SourceErrorCode.General, but the warning table gives a different text.
        assertEquals("The codec or format is not supported: a.vtt", e_2.a(context, SourceWarningCode.UnsupportedCodecOrFormat, "a.vtt"));
    }

    @Test
    public void aMissingDetailLeavesItsPlaceholderAndAnUnmappedCodeHasNoMessage() {
        // With no detail, {{0}} stays in the message as literal text.
        assertEquals("A source error occurred: {{0}}", e_2.a(context, SourceErrorCode.General));
        // An unmapped code yields an empty string, not a fallback text.
        assertEquals("", e_2.a(context, PlayerWarningCode.IncorrectApiUsage, "seek"));
    }
}
