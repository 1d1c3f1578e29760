package com.bitmovin.player.core.subtitle2;

import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.subrip.SubripDecoder;

/**
 * Wraps each decoded subrip result in a CueTimelineSubtitle so that overlapping cues can be active
 * together.
 */
public class BitmovinSubripDecoder extends SimpleSubtitleDecoder {

    public final SubripDecoder subripDecoder = new SubripDecoder();

    public BitmovinSubripDecoder() {
        super("BitmovinSubripDecoder");
    }

    @Override
    public final Subtitle i(int length, byte[] data, boolean reset) {
        // The reset flag is ignored; every call decodes the given bytes on their own.
        return new CueTimelineSubtitle(subripDecoder.j(length, data));
    }
}
