/*
 * Declares a disposable source of the current video quality, together with the shared automatic
 * quality constant.
 */
package com.bitmovin.player.core.media.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;

public interface VideoQualitySource extends Disposable {
    VideoQuality AUTO_QUALITY = createAutoQuality();

    static VideoQuality createAutoQuality() {
        int defaultIndex = Constants.DEFAULT_INDEX;
        // The id and label are both "auto", all numeric fields are -1 and the codec is null;
        // AUTO_QUALITY is built once, when the interface initialises.
        return new VideoQuality("auto", "auto", -1, null, -1.0f, -1, -1);
    }

    VideoQuality getCurrentQuality();

    final class Constants {
        public static final int DEFAULT_INDEX;

        static {
            DEFAULT_INDEX = 0;
            new Constants();
        }

        private Constants() {
        }
    }
}
