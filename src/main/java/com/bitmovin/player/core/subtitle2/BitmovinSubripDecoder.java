package com.bitmovin.player.core.subtitle2;

import com.bitmovin.media3.common.C;
import com.bitmovin.media3.common.text.Cue;
import com.bitmovin.media3.extractor.text.CuesWithTiming;
import com.bitmovin.media3.extractor.text.SimpleSubtitleDecoder;
import com.bitmovin.media3.extractor.text.Subtitle;
import com.bitmovin.media3.extractor.text.SubtitleParser;
import com.bitmovin.media3.extractor.text.subrip.SubripParser;

import java.util.ArrayList;

/**
 * Wraps each decoded subrip result in a CueTimelineSubtitle so that overlapping cues can be active
 * together.
 */
public class BitmovinSubripDecoder extends SimpleSubtitleDecoder {

    public final SubripParser subripDecoder = new SubripParser();

    public BitmovinSubripDecoder() {
        super("BitmovinSubripDecoder");
    }

    @Override
    public final Subtitle decode(byte[] data, int length, boolean reset) {
        // The reset flag is ignored; every call decodes the given bytes on their own. Each parsed
        // cue stands at its start time, followed by a null entry at its end time when it has one.
        ArrayList<Cue> cues = new ArrayList<>();
        ArrayList<Long> cueTimesUs = new ArrayList<>();
        subripDecoder.parse(data, 0, length, SubtitleParser.OutputOptions.allCues(), cuesWithTiming -> {
            for (Cue cue : cuesWithTiming.cues) {
                cues.add(cue);
                cueTimesUs.add(cuesWithTiming.startTimeUs);
            }
            if (cuesWithTiming.endTimeUs != C.TIME_UNSET) {
                cues.add(null);
                cueTimesUs.add(cuesWithTiming.endTimeUs);
            }
        });
        long[] times = new long[cueTimesUs.size()];
        for (int i = 0; i < times.length; i++) {
            times[i] = cueTimesUs.get(i);
        }
        return new CueTimelineSubtitle(cues.toArray(new Cue[0]), times);
    }
}
