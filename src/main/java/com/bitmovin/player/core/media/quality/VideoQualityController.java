/*
 * Holds a source's current video quality, which starts at the automatic quality, and reports
 * changes as VideoQualityChanged events. The constructor creates a scope and hands a
 * SourceObserverJob and a QualityObserverJob to r.c.j with that scope, each holding this
 * controller. notifyQualityChanged is the static entry that compares two qualities and emits an
 * event only when they differ. dispose passes the scope to ci.c.m.
 */
package com.bitmovin.player.core.media.quality;

import app.quality.QualityObserverJob;
import app.quality.SourceObserverJob;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.events.SourceEventEmitter2;
import com.bitmovin.player.core.state.SourceStore2;
import com.bitmovin.player.core.trackselection.BitmovinTrackSelector;

public final class VideoQualityController implements Disposable {

    public final SourceStore2 sourceStore;
    public final SourceEventEmitter2 eventEmitter;
    public final BitmovinTrackSelector trackSelector;
    public final wn.b0_2 scope;
    public boolean disposed;
    public VideoQuality currentVideoQuality;

    public VideoQualityController(SourceStore2 sourceStore, SourceEventEmitter2 eventEmitter,
                                  BitmovinTrackSelector trackSelector, ScopeProvider scopeProvider) {
        ci.c.r(sourceStore, "sourceStore");
        ci.c.r(eventEmitter, "eventEmitter");
        ci.c.r(trackSelector, "trackSelector");
        ci.c.r(scopeProvider, "scopeProvider");
        this.sourceStore = sourceStore;
        this.eventEmitter = eventEmitter;
        this.trackSelector = trackSelector;
        this.scope = scopeProvider.createScope(null);
        // Assigned before the two jobs are created, so neither job can see a null quality through
        // this controller.
        this.currentVideoQuality = VideoQualitySource.AUTO_QUALITY;

        r.c.j(this.scope, null, 0, new SourceObserverJob(this, null), 3);
        r.c.j(this.scope, null, 0, new QualityObserverJob(this, null), 3);
    }

    public static final void notifyQualityChanged(VideoQualityController controller, VideoQuality oldQuality, VideoQuality newQuality) {
        // When ci.c.g reports the new and old quality as matching, nothing is emitted; otherwise
        // the event carries the old quality first, then the new one.
        if (!ci.c.g(newQuality, oldQuality)) {
            SourceEvent.VideoQualityChanged event = new SourceEvent.VideoQualityChanged(oldQuality, newQuality);
            controller.eventEmitter.emit(event);
        }
    }

    @Override
    public void dispose() {
        // Only the scope is handed off here; the disposed flag is not changed.
        ci.c.m(this.scope, null);
    }

}
