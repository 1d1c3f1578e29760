/*
 * Holds shared subtitle constants in an interface that also extends Disposable: both default cue
 * anchors are middle, and OFF_TRACK is one SubtitleTrack instance created when the interface is
 * initialized.
 */
package com.bitmovin.player.core.subtitle;

import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.base.internal.Disposable;

public interface SubtitleDefaults extends Disposable {
    public static final Cue.AnchorType DEFAULT_CUE_LINE_ANCHOR = Cue.AnchorType.AnchorTypeMiddle;
    public static final Cue.AnchorType DEFAULT_CUE_POSITION_ANCHOR = DEFAULT_CUE_LINE_ANCHOR;
    public static final SubtitleTrack OFF_TRACK = new SubtitleTrack("", null, "off", "bitmovin-off", true, null, false);
}
