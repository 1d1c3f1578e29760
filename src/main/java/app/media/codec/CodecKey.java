/*
 * Immutable key for a codec, made of its name and its secure and software flags. equals holds only
 * for another object of exactly this class whose three fields all match, with names compared
 * null-safely by TextUtils.equals. hashCode is built from the same three fields, using 1231 and
 * 1237 for true and false.
 */
package app.media.codec;

import android.text.TextUtils;

public final class CodecKey {
    public final String name;
    public final boolean secure;
    public final boolean software;

    public CodecKey(String str, boolean z, boolean z2) {
        this.name = str;
        this.secure = z;
        this.software = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != CodecKey.class) {
            return false;
        }
        CodecKey codecKey = (CodecKey) obj;
        return !(!TextUtils.equals(this.name, codecKey.name) || this.secure != codecKey.secure || this.software != codecKey.software);
    }

    @Override
    public final int hashCode() {
        return ((androidx.core.app.g_2.c(this.name, 31, 31) + (this.secure ? 1231 : 1237)) * 31) + (!this.software ? 1237 : 1231);
    }
}
