/*
 * Wraps the media library's MediaCodecUtil.getDecoderInfos in the project's three-argument
 * function type, so a decoder lookup can be passed around as a value.
 */
package actions

import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil
import functions.ThreeArgFunction

/** The library's decoder lookup (mime type, secure decoder required, tunneling decoder required). */
class CodecInfoFunction : ThreeArgFunction<String, Boolean, Boolean, List<MediaCodecInfo>> {
    /**
     * The library's list is returned unchanged, and anything it throws reaches the caller.
     */
    override fun invoke(mimeType: String, requiresSecureDecoder: Boolean, requiresTunnelingDecoder: Boolean): List<MediaCodecInfo> =
        MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
}
