/*
 * Groups the offline downloader's events under one base, so a listener can subscribe to Error and
 * Warning separately. Error also implements ErrorEvent, so its code and message can be read
 * through that interface.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode

/** Events of the offline downloader. */
abstract class OfflineEvent : Event() {
    /** A problem that stops a download; [data] is the cause. */
    data class Error @JvmOverloads constructor(
        override val code: OfflineErrorCode,
        override val message: String,
        @JvmField val data: Any? = null,
    ) : OfflineEvent(), ErrorEvent

    /**
     * Carries only a code and a message. Unlike Error, it has no cause and is not an ErrorEvent.
     */
    data class Warning(@JvmField val code: OfflineWarningCode, @JvmField val message: String) : OfflineEvent()
}
