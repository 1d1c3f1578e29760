/**
 * Stand-in for media3's MediaSourceInfoHolder under its renamed name (a package-private interface
 * in media3 1.8.0, so it cannot be extended from here): a source's uid and current timeline.
 */
package player;

import com.bitmovin.media3.common.Timeline;

public interface TimelineSource {
    Object getUid();

    Timeline getTimeline();
}
