/*
 * Index-based access to a codec list plus feature queries against a codec's capabilities,
 * implemented by CodecInfoList.
 */
package app.media.codec;

import android.media.MediaCodecInfo;

public interface CodecInfoProvider {
    MediaCodecInfo getCodecInfo(int i);

    boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities);

    boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities);

    int getCodecCount();

    boolean listsSecureCodecs();
}
