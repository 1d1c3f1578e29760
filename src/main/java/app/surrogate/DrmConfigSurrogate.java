/*
 * Bridges two shapes of DRM configuration. The public constructor takes a license url, a header
 * map and clear key entries, and derives a DrmConfigContainer from the first two. The mask
 * constructor fills drmConfig and clearKeyEntries directly and leaves the three input fields null.
 * Equality, hashing and toString read only licenseUrl, httpHeaders and clearKeyConfigEntries, so
 * drmConfig and clearKeyEntries take no part in them.
 */
package app.surrogate;

import com.bitmovin.player.core.serializers.DrmConfigSurrogateSerializer;
import com.bitmovin.player.core.serializers.DrmConfigSurrogateCompanion;
import com.bitmovin.player.core.serializers.ClearKeyConfigEntrySerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@go.i_2
public final class DrmConfigSurrogate {
    public static final DrmConfigSurrogateCompanion Companion = new DrmConfigSurrogateCompanion(0);
    /**
     * Serializer table for the two decoded fields: none for drmConfig, and
     * ClearKeyConfigEntrySerializer.INSTANCE wrapped in jo.d_2 for the clear key entries.
     */
    public static final go.c[] childSerializers = {null, new jo.d_2(ClearKeyConfigEntrySerializer.INSTANCE, 0)};
    public final List clearKeyConfigEntries;

    public final DrmConfigContainer drmConfig;
    public final List clearKeyEntries;
    public final Map httpHeaders;
    public final String licenseUrl;

    /**
     * Decoding fills only drmConfig and clearKeyEntries. Bit 0 marks drmConfig as present; when it
     * is absent, an empty DrmConfigContainer with both fields null is used instead of null. A
     * missing bit 1 leaves clearKeyEntries null.
     */
    public DrmConfigSurrogate(int mask, DrmConfigContainer drmConfig, List clearKeyEntries) {
        if ((mask & 0) != 0) {
            DrmConfigSurrogateSerializer.INSTANCE.getClass();
            ci.c.R(mask, 0, DrmConfigSurrogateSerializer.descriptor);
            throw null;
        }
        this.licenseUrl = null;
        this.httpHeaders = null;
        this.clearKeyConfigEntries = null;
        this.drmConfig = (mask & 1) == 0 ? new DrmConfigContainer(null, null) : drmConfig;
        if ((mask & 2) == 0) {
            this.clearKeyEntries = null;
        } else {
            this.clearKeyEntries = clearKeyEntries;
        }
    }

    public DrmConfigSurrogate(String licenseUrl, List clearKeyConfigEntries, Map httpHeaders) {
        ArrayList headerList;
        this.licenseUrl = licenseUrl;
        this.httpHeaders = httpHeaders;
        this.clearKeyConfigEntries = clearKeyConfigEntries;
        DrmConfigContainer drmConfigContainer = null;
        // Without clear key entries the license url and headers form the DRM config.
        if (clearKeyConfigEntries == null) {
            if (httpHeaders != null) {
                // Each map entry becomes one HttpHeaderSurrogate, in the map's iteration order;
                // keys and values are cast to String, so other types throw ClassCastException.
                // Example: licenseUrl u with headers {A=1} and no entries gives drmConfig (u,
                // [HttpHeaderSurrogate(A, 1)]).
                headerList = new ArrayList<>(httpHeaders.size());
                for (Map.Entry entry : (Set<Map.Entry>) httpHeaders.entrySet()) {
                    headerList.add(new HttpHeaderSurrogate((String) entry.getKey(), (String) entry.getValue()));
                }
            } else {
                headerList = null;
            }
            drmConfigContainer = new DrmConfigContainer(licenseUrl, headerList);
        }
        // When clear key entries are given, drmConfig stays null. When they are not, it is always
        // a container, even if licenseUrl and httpHeaders are both null.
        this.drmConfig = drmConfigContainer;
        // clearKeyEntries refers to the same list object as clearKeyConfigEntries.
        this.clearKeyEntries = this.clearKeyConfigEntries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DrmConfigSurrogate)) {
            return false;
        }
        DrmConfigSurrogate drmConfigSurrogate = (DrmConfigSurrogate) obj;
        return ci.c.g(this.licenseUrl, drmConfigSurrogate.licenseUrl) && ci.c.g(this.httpHeaders, drmConfigSurrogate.httpHeaders) && ci.c.g(this.clearKeyConfigEntries, drmConfigSurrogate.clearKeyConfigEntries);
    }

    @Override
    public final int hashCode() {
        String licenseUrl = this.licenseUrl;
        int result = (licenseUrl == null ? 0 : licenseUrl.hashCode()) * 31;
        Map httpHeaders = this.httpHeaders;
        int result2 = (result + (httpHeaders == null ? 0 : httpHeaders.hashCode())) * 31;
        List entries = this.clearKeyConfigEntries;
        return result2 + (entries != null ? entries.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return androidx.core.app.g_2.q(new StringBuilder("DrmConfigSurrogate(licenseUrl=").append(this.licenseUrl).append(", httpHeaders=").append(this.httpHeaders).append(", clearKeyConfigEntries="), this.clearKeyConfigEntries, ')');
    }
}
