/*
 * Holds an optional license url and an optional header list as a serializable value. Its decode
 * constructor leaves any field missing from the mask as null, and hashing maps a null field to 0.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.DrmConfigContainerSerializer;
import com.bitmovin.player.core.serializers.HttpHeaderSerializer;

import java.util.ArrayList;
import java.util.List;

@go.i_2
public final class DrmConfigContainer {
    public static final go.c[] childSerializers;
    public final String licenseUrl;

    public final List headers;

    static {
        new DrmConfigContainerSerializer.Companion(0);
        // Per-field serializer table in field order: the licenseUrl slot is null and the headers
        // slot wraps HttpHeaderSerializer.INSTANCE in jo.d_2.
        childSerializers = new go.c[]{null, new jo.d_2(HttpHeaderSerializer.INSTANCE, 0)};
    }

    public DrmConfigContainer(int mask, String licenseUrl, List headers) {
        // No field is required: mask & 0 is 0 for every mask, so this branch is never taken.
        if ((mask & 0) != 0) {
            DrmConfigContainerSerializer.INSTANCE.getClass();
            ci.c.R(mask, 0, DrmConfigContainerSerializer.descriptor);
            throw null;
        }
        // Bit 0 selects licenseUrl and bit 1 selects headers, so a mask of 2 gives licenseUrl null
        // and headers as passed.
        if ((mask & 1) == 0) {
            this.licenseUrl = null;
        } else {
            this.licenseUrl = licenseUrl;
        }
        if ((mask & 2) == 0) {
            this.headers = null;
        } else {
            this.headers = headers;
        }
    }

    public DrmConfigContainer(String licenseUrl, ArrayList headers) {
        this.licenseUrl = licenseUrl;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmConfigContainer)) {
            return false;
        }
        DrmConfigContainer drmConfigContainer = (DrmConfigContainer) obj;
        return ci.c.g(this.licenseUrl, drmConfigContainer.licenseUrl) && ci.c.g(this.headers, drmConfigContainer.headers);
    }

    @Override
    public final int hashCode() {
        String licenseUrl = this.licenseUrl;
        // Null fields count as 0, so a container with both fields null hashes to 0, and one with
        // only a license url hashes to that url's hash times 31.
        int result = (licenseUrl == null ? 0 : licenseUrl.hashCode()) * 31;
        List headers = this.headers;
        return result + (headers != null ? headers.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return androidx.core.app.g_2.q(new StringBuilder("DrmConfigContainer(licenseUrl=").append(this.licenseUrl).append(", headers="), this.headers, ')');
    }
}
