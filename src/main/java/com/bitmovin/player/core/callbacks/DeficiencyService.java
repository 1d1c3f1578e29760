package com.bitmovin.player.core.callbacks;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;

/**
 * Reports a source's errors and warnings as source events. The details are the strings that the
 * code's message is filled in with.
 */
public interface DeficiencyService {
    void reportError(SourceErrorCode code, Throwable cause, String... details);

    void reportWarning(SourceWarningCode code, String... details);

    /** Emits a ready-made warning event. */
    void onWarning(SourceEvent.Warning warning);

    /** Emits a warning with the given code and message. */
    void onWarning(SourceWarningCode code, String message);

    /** Same as onWarning(SourceEvent.Warning). */
    void report(SourceEvent.Warning warning);
}
