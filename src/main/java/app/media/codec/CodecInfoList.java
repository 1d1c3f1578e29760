/*
 * Wraps the platform MediaCodecList so callers can look up codec entries by index, count them, and
 * query features of a codec's capabilities through three interfaces. Whichever of getCodecInfo,
 * getCodecCount, c, zza_6 or the two load methods runs first fetches the codec array, which is
 * then cached in codecInfos and reused by all of them. Feature queries pass straight to the given
 * CodecCapabilities. listsSecureCodecs and zzc both report true.
 */
package app.media.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.google.android.gms.internal.ads.g41;
import com.google.android.gms.internal.ads.q8_2;

public final class CodecInfoList implements CodecInfoProvider, q8_2, g41 {
    /**
     * Null until a first access fills it from MediaCodecList. No method resets it, so the list
     * kind used at that point stays in effect for this instance.
     */
    public MediaCodecInfo[] codecInfos;
    // Selects which of the merged implementations this instance provides.
    public final int kind;
    // Kind passed to MediaCodecList: 1 for all codecs, 0 for regular ones.
    public final int listKind;

    /**
     * Always kind 1. includeAll true gives listKind 1 and false gives 0.
     */
    public CodecInfoList(boolean includeAll) {
        this.kind = 1;
        this.listKind = includeAll ? 1 : 0;
    }

    public CodecInfoList(int i, boolean z, boolean z2) {
        this.kind = i;
        // Either flag set gives listKind 1, so only (false, false) gives 0. For example, (3,
        // false, true) yields kind 3 and listKind 1.
        if (i != 2) {
            this.listKind = (z || z2) ? 1 : 0;
        } else {
            this.listKind = (z || z2) ? 1 : 0;
        }
    }

    @Override
    public final boolean a(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // str2 is ignored; only str is checked against the capabilities.
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        // The platform query runs only while the cache is still null. An i outside 0..length-1
        // throws ArrayIndexOutOfBoundsException.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.listKind).getCodecInfos();
        }
        return this.codecInfos[i];
    }

    @Override
    public final MediaCodecInfo c(int i) {
        // Both branches load and index the same cached array, so kind does not change the result.
        switch (this.kind) {
            case 1:
                loadCodecInfos();
                return this.codecInfos[i];
            default:
                loadCodecInfosFallback();
                return this.codecInfos[i];
        }
    }

    @Override
    public final boolean d(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public final boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(str);
    }

    @Override
    public final boolean f(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // str is ignored; the check is always for the fixed "secure-playback" feature.
        return codecCapabilities.isFeatureSupported("secure-playback");
    }

    @Override
    public final boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(str);
    }

    @Override
    public final int getCodecCount() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.listKind).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    public final void loadCodecInfos() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.listKind).getCodecInfos();
        }
    }

    public final void loadCodecInfosFallback() {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.listKind).getCodecInfos();
        }
    }

    @Override
    public final boolean listsSecureCodecs() {
        return true;
    }

    @Override
    public final int zza_6() {
        switch (this.kind) {
            case 1:
                loadCodecInfos();
                return this.codecInfos.length;
            default:
                loadCodecInfosFallback();
                return this.codecInfos.length;
        }
    }

    @Override
    public final boolean zzc() {
        return true;
    }
}
