/*
 * Only errors carry a data object; warnings are described by code and details alone.
 */
package com.bitmovin.player.core.callbacks;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;

/**
 * Reports a source's errors and warnings as source events. The details are the strings that the
 * code's message is filled in with. Implemented by core.r.c.
 */
public interface DeficiencyService {
    /** data travels with the event (usually the exception that caused it). */
    void reportError(SourceErrorCode code, Object data, String... details);

    /**
     * Takes varargs, so a call may pass zero, one or several details.
     */
    void reportWarning(SourceWarningCode code, String... details);

    /** Emits a ready-made warning event. */
    void onWarning(SourceEvent.Warning warning);

    /** Same as reportWarning(code, detail): the code's message filled in with the detail. */
    void onWarning(SourceWarningCode code, String detail);

    /** Same as onWarning(SourceEvent.Warning). */
    void report(SourceEvent.Warning warning);
}
