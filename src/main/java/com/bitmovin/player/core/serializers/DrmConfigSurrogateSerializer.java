/*
 * Reads and writes a DrmConfigSurrogate as a structure with two optional, nullable elements. One
 * is widevine, holding a DrmConfigContainer; the other is clearkey, holding a list whose
 * serializer comes from DrmConfigSurrogate.childSerializers[1]. When writing, each element is
 * emitted only when shouldEncodeElementDefault is true or a ci.c.g check against a derived value
 * returns false, so either element can be absent from the output. When reading, elements arrive in
 * any order, and a bit mask of the ones seen goes to the surrogate constructor along with both
 * values.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import app.surrogate.DrmConfigContainer;
import app.surrogate.DrmConfigSurrogate;
import app.surrogate.HttpHeaderSurrogate;

public final class DrmConfigSurrogateSerializer implements GeneratedSerializer {
    public static final DrmConfigSurrogateSerializer INSTANCE = new DrmConfigSurrogateSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    private DrmConfigSurrogateSerializer() {}

    static {
        // Element count 2 must match the two addElement calls; the true flags make both elements
        // optional, so input may omit either or both.
        PluginGeneratedSerialDescriptor f = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DrmConfigSurrogate", INSTANCE, 2);
        f.addElement("widevine", true);
        f.addElement("clearkey", true);
        descriptor = f;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() { return new KSerializer[0];}

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] kSerializerArray = DrmConfigSurrogate.childSerializers;
        return new KSerializer[] {
                o4_2.t(DrmConfigContainerSerializer.INSTANCE),
                o4_2.t(kSerializerArray[1])
        };
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        DrmConfigSurrogate drmConfigSurrogate = (DrmConfigSurrogate) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(drmConfigSurrogate, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeEncoder drmConfigSurrogateEncoder = valueWriter.beginStructure(descriptor1);

        // shouldEncodeElementDefault is the kotlinx hook by which a format forces default-valued
        // elements to be written; when it is true, the || below short-circuits and the comparison
        // is not evaluated.
        boolean shouldEncodeDrmConfig = drmConfigSurrogateEncoder.shouldEncodeElementDefault(descriptor1, 0);
        List clearKeyConfigEntries = drmConfigSurrogate.clearKeyConfigEntries;
        DrmConfigContainer drmConfig = drmConfigSurrogate.drmConfig;

        // The widevine element is skipped while it equals the value built from the license URL and headers
        DrmConfigContainer defaultDrmConfig = null;
        // The derived value is only built when defaults are not forced and clearKeyConfigEntries
        // is null; otherwise defaultDrmConfig stays null and drmConfig is checked against null.
        if (!shouldEncodeDrmConfig && clearKeyConfigEntries == null) {
            ArrayList headerList = null;
            Map httpHeaders = drmConfigSurrogate.httpHeaders;
            if (httpHeaders != null) {
                // Each map entry becomes an HttpHeaderSurrogate in the map's iteration order; a
                // null map yields a null list, not an empty one.
                headerList = new ArrayList<>(httpHeaders.size());
                for (Map.Entry entry : (Set<Map.Entry>) httpHeaders.entrySet()) {
                    headerList.add(new HttpHeaderSurrogate((String) entry.getKey(), (String) entry.getValue()));
                }
            }
            defaultDrmConfig = new DrmConfigContainer(drmConfigSurrogate.licenseUrl, headerList);
        }
        if (shouldEncodeDrmConfig || !ci.c.g(drmConfig, defaultDrmConfig)) {
            drmConfigSurrogateEncoder.encodeNullableSerializableElement(descriptor1, 0, DrmConfigContainerSerializer.INSTANCE, drmConfig);
        }

        boolean shouldEncodeClearKeyEntries = drmConfigSurrogateEncoder.shouldEncodeElementDefault(descriptor1, 1);
        List clearKeyEntries = drmConfigSurrogate.clearKeyEntries;
        // The clearkey element follows the same rule, checking clearKeyEntries against
        // clearKeyConfigEntries through ci.c.g.
        if (shouldEncodeClearKeyEntries || !ci.c.g(clearKeyEntries, clearKeyConfigEntries)) {
            drmConfigSurrogateEncoder.encodeNullableSerializableElement(descriptor1, 1, DrmConfigSurrogate.childSerializers[1], clearKeyEntries);
        }

        drmConfigSurrogateEncoder.endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeDecoder drmConfigSurrogateDecoder = decoder.beginStructure(descriptor1);
        KSerializer[] kSerializerArray = DrmConfigSurrogate.childSerializers;
        drmConfigSurrogateDecoder.decodeSequentially();

        DrmConfigContainer drmConfigSurrogate = null;
        List clearKeyConfigEntries = null;
        int i = 0;
        boolean shouldBreak = true;

        // Loop until decodeElementIndex returns -1 (DECODE_DONE); a repeated index decodes again,
        // passing the earlier value as the previous one.
        while (shouldBreak) {
            int index = drmConfigSurrogateDecoder.decodeElementIndex(descriptor1);
            if (index == -1) {
                shouldBreak = false;
            } else {
                switch (index) {
                    case 0:
                        drmConfigSurrogate = (DrmConfigContainer) drmConfigSurrogateDecoder.decodeNullableSerializableElement(
                                descriptor1,
                                0,
                                DrmConfigContainerSerializer.INSTANCE,
                                drmConfigSurrogate
                        );
                        // Bit 1 marks widevine as seen and bit 2 clearkey; input with only
                        // clearkey gives i = 2, leaving the container null.
                        i |= 1;
                        break;

                    case 1:
                        clearKeyConfigEntries = (List) drmConfigSurrogateDecoder.decodeNullableSerializableElement(
                                descriptor1,
                                1,
                                kSerializerArray[1],
                                clearKeyConfigEntries
                        );
                        i |= 2;
                        break;

                    default:
                        throw new UnknownFieldException(index);
                }
            }
        }

        drmConfigSurrogateDecoder.endStructure(descriptor1);
        // Elements absent from the input reach the constructor as null, with i recording which
        // were read.
        return new DrmConfigSurrogate(i, drmConfigSurrogate, clearKeyConfigEntries);
    }
}
