package com.bitmovin.player.core.datasource;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.core.events.PlayerEventEmitterAware;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.network.MonitoredHttpDataSource;

public final class EventEmitterAdapters {
    /**
     * Reports each finished HTTP request to the source's emitter as a DownloadFinished event: the
     * request type, the requested URL, the URL the response came from, the time taken in seconds,
     * the HTTP status, the bytes received and whether it succeeded.
     */
    public static final MonitoredHttpDataSource.RequestFinishedListener createEventAdapter(PlayerEventEmitterAware eventEmitter) {
        ci.c.r(eventEmitter, "eventEmitter");
        return requestInfo -> ((SourceEventEmitter2) eventEmitter).emit(new SourceEvent.DownloadFinished(
                requestInfo.requestType,
                requestInfo.url,
                requestInfo.lastRedirectLocation,
                (requestInfo.endTimeMs - requestInfo.startTimeMs) / 1000.0,
                requestInfo.httpStatus,
                requestInfo.bytesReceived,
                requestInfo.successful));
    }
}
