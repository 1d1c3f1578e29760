/*
 * Pairs a media source, wrapped in a MaskingMediaSource, with the playlist bookkeeping for it: its
 * offset in the combined timeline, the periods made from it and whether it was removed.
 */
package player;

import com.bitmovin.media3.common.Timeline;
import com.bitmovin.media3.exoplayer.source.MaskingMediaSource;
import com.bitmovin.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

public final class MediaSourceHolder implements TimelineSource {
    public boolean isRemoved;
    public final MaskingMediaSource maskingSource;
    public final Object uid;
    public int positionOffset;
    public final ArrayList mediaPeriods;

    public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
        this.maskingSource = new MaskingMediaSource(mediaSource, useLazyPreparation);
        this.mediaPeriods = new ArrayList();
        // A fresh Object per holder makes the uid equal only to itself, so two holders never share
        // a key in a uid map.
        this.uid = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        return this.maskingSource.getTimeline();
    }

    @Override
    public final Object getUid() {
        return this.uid;
    }
}
