/*
 * Codec selector that puts software-only decoders first for every mime type, so that
 * preferSoftwareDecoding in ExoPlayerConfig makes the player try them before hardware decoders.
 */
package com.bitmovin.player.core.exoplayer;

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecSelector;

import actions.CodecInfoFunction;
import collections.ListOperations;
import functions.ThreeArgFunction;

import java.util.ArrayList;
import java.util.List;

public final class PreferSoftwareCodecSelector implements MediaCodecSelector {
    /**
     * Produces the candidate decoder list that getDecoderInfos reorders. Its three arguments are
     * the mime type and the two flags, passed through boxed.
     */
    public final ThreeArgFunction codecInfoFunction = new CodecInfoFunction();

    // Codecs with the flag set come first, the rest keep their order after them.
    @Override
    public final List getDecoderInfos(String mimeType, boolean firstFlag, boolean secondFlag) {
        Iterable<MediaCodecInfo> iterable = (List) this.codecInfoFunction.invoke(mimeType, Boolean.valueOf(firstFlag), Boolean.valueOf(secondFlag));
        ArrayList preferred = new ArrayList();
        ArrayList others = new ArrayList();
        for (MediaCodecInfo mediaCodecInfo : iterable) {
            if (mediaCodecInfo.softwareOnly) {
                preferred.add(mediaCodecInfo);
            } else {
                others.add(mediaCodecInfo);
            }
        }
        // Both halves keep their input order. For example, hardware A, software B and hardware C
        // come out as B, A, C, and an empty input gives an empty list.
        return ListOperations.plus(preferred, others);
    }
}
