/*
 * Converts a player DrmConfig to and from a DrmConfigSurrogate, whose descriptor it reuses.
 * Writing picks one of two surrogate shapes by runtime type: ClearKeyConfig contributes only its
 * entries, while every other DrmConfig contributes its license URL and HTTP headers. Reading
 * reverses this, yielding a ClearKeyConfig when clear-key entries are present and otherwise a
 * WidevineConfig built from the inner container.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.drm.ClearKeyConfig;
import com.bitmovin.player.api.drm.ClearKeyConfigEntry;
import com.bitmovin.player.api.drm.DrmConfig;
import com.bitmovin.player.api.drm.WidevineConfig;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.surrogate.DrmConfigContainer;
import app.surrogate.DrmConfigSurrogate;
import app.surrogate.HttpHeaderSurrogate;

public final class DrmConfigSerializer implements KSerializer {
    public static final DrmConfigSerializer INSTANCE = new DrmConfigSerializer();

    public static final SerialDescriptor descriptor;

    private DrmConfigSerializer() {}

    static {
        descriptor = DrmConfigSurrogate.Companion.serializer().getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        DrmConfig drmConfig = (DrmConfig) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(drmConfig, "value");

        DrmConfigSurrogate surrogate = null;
        // The ClearKeyConfig check comes first; any other subtype, Widevine or not, falls through
        // to the URL-and-headers branch.
        if (drmConfig instanceof ClearKeyConfig) {
            DrmConfigSurrogateCompanion companion = DrmConfigSurrogate.Companion;
            ClearKeyConfig clearKeyConfig = (ClearKeyConfig) drmConfig;
            // License URL and headers are null here, so only the converted entry list is carried.
            surrogate = new DrmConfigSurrogate(
                    null,
                    an.l_2.s0(clearKeyConfig.getEntries()),
                    null
            );
        } else {
            DrmConfigSurrogateCompanion companion = DrmConfigSurrogate.Companion;
            surrogate = new DrmConfigSurrogate(
                    drmConfig.getLicenseUrl(),
                    null,
                    drmConfig.getHttpHeaders()
            );
        }

        valueWriter.encodeSerializableValue(DrmConfigSurrogate.Companion.serializer(), surrogate);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        DrmConfigSurrogate drmConfigSurrogate = (DrmConfigSurrogate) decoder.decodeSerializableValue(
                DrmConfigSurrogate.Companion.serializer()
        );

        List clearKeyEntries = drmConfigSurrogate.clearKeyEntries;
        // Clear-key entries win whenever they are non-null, even if a widevine container was also
        // decoded.
        if (clearKeyEntries != null) {
            ClearKeyConfigEntry[] array = (ClearKeyConfigEntry[]) clearKeyEntries.toArray(new ClearKeyConfigEntry[0]);
            Object[] original = array;
            // Arrays.copyOf makes a new array of the same length, so ClearKeyConfig receives an
            // array separate from the one toArray produced.
            return new ClearKeyConfig((ClearKeyConfigEntry[]) Arrays.copyOf(original, array.length));
        } else {
            // With neither entries nor container in the input, the result is a WidevineConfig with
            // a null license URL and null headers.
            DrmConfigContainer drmConfigInner = drmConfigSurrogate.drmConfig;
            WidevineConfig widevineConfig = new WidevineConfig(
                    drmConfigInner != null ? drmConfigInner.licenseUrl : null
            );

            Map httpHeaders = null;
            if (drmConfigInner != null) {
                Iterable headers = drmConfigInner.headers;
                if (headers != null) {
                    // Map sized for the header count, at least 16
                    int capacity = wn.c0.M(an.n_2.U(headers, 10));
                    Map headerMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (HttpHeaderSurrogate item : (Iterable<HttpHeaderSurrogate>) headers) {
                        // Headers keep their input order; a repeated name keeps its first position
                        // but takes the value of its last occurrence, per LinkedHashMap.put.
                        headerMap.put(item.name, item.value);
                    }
                    httpHeaders = an.c0.i0(headerMap);
                }
            }
            widevineConfig.setHttpHeaders(httpHeaders);
            return widevineConfig;
        }
    }
}
