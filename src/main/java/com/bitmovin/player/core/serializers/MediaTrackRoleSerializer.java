/*
 * Reads and writes a MediaTrackRole directly as a three-element structure: a required schemeIdUri
 * string, followed by optional value and id strings that may be null. Writing always passes
 * schemeIdUri at index 0. It passes value and id only when they are non-null or the f check on the
 * encoder returns true. Reading collects elements in any order into locals with a presence mask,
 * then requires schemeIdUri and turns absent optional fields into null before building the role.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.media.MediaTrackRole;
import com.google.android.gms.internal.measurement.q4_2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import app.surrogate.ShareMappings;

public final class MediaTrackRoleSerializer implements KSerializer {
    public static final MediaTrackRoleSerializer INSTANCE = new MediaTrackRoleSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    private MediaTrackRoleSerializer() {}

    static {
        // The helper is given the type name, a null serializer, count 3, and schemeIdUri with
        // false; value and id are added after it as optional, so both loops must use 1 and 2 for
        // them.
        PluginGeneratedSerialDescriptor f = ShareMappings.createConfiguredItem(
                "com.bitmovin.player.api.media.MediaTrackRole",
                null,
                3,
                "schemeIdUri",
                false
        );
        f.addElement("value", true);
        f.addElement("id", true);
        descriptor = f;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder valueWriter, Object o) {
        MediaTrackRole mediaTrackRole = (MediaTrackRole) o;
        ci.c.r(valueWriter, "encoder");
        ci.c.r(mediaTrackRole, "value");

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        q4_2 mediaTrackRoleEncoder = q4_2.of(valueWriter.beginStructure(descriptor1));
        mediaTrackRoleEncoder.F(descriptor1, 0, mediaTrackRole.schemeIdUri);

        String value = mediaTrackRole.value;
        boolean shouldEncode1 = mediaTrackRoleEncoder.f(descriptor1);
        // A null value is skipped unless f returns true, in which case the null goes through the
        // nullable element call.
        if (shouldEncode1 || value != null) {
            mediaTrackRoleEncoder.encodeNullableSerializableElement(
                    descriptor1,
                    1,
                    StringSerializer.INSTANCE,
                    value
            );
        }

        String id = mediaTrackRole.id;
        boolean shouldEncode2 = mediaTrackRoleEncoder.f(descriptor1);
        // Same rule for id at index 2; for a role with only schemeIdUri set and f false, the
        // structure holds one element.
        if (shouldEncode2 || id != null) {
            mediaTrackRoleEncoder.encodeNullableSerializableElement(
                    descriptor1,
                    2,
                    StringSerializer.INSTANCE,
                    id
            );
        }
        mediaTrackRoleEncoder.endStructure(descriptor1);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        ci.c.r(decoder, "decoder");

        String schemeIdUri = null;
        String value = null;
        String id = null;
        int i = 0;
        boolean shouldBreak = true;

        PluginGeneratedSerialDescriptor descriptor1 = descriptor;
        CompositeDecoder mediaTrackRoleDecoder = decoder.beginStructure(descriptor1);
        mediaTrackRoleDecoder.decodeSequentially();

        while (shouldBreak) {
            int index = mediaTrackRoleDecoder.decodeElementIndex(descriptor1);
            if (index == -1) {
                shouldBreak = false;
            } else {
                // Index 0 reads a plain string; indexes 1 and 2 go through the nullable path, so
                // an explicit null in the input is accepted for them.
                if (!(index != 0)) {
                    schemeIdUri = mediaTrackRoleDecoder.decodeStringElement(descriptor1, 0);
                    i |= 1;
                } else if (index != 1) {
                    // Anything other than 0, 1 or 2 ends decoding with UnknownFieldException.
                    if (index != 2) throw new UnknownFieldException(index);
                    id = (String) mediaTrackRoleDecoder.decodeNullableSerializableElement(
                            descriptor1,
                            2,
                            StringSerializer.INSTANCE,
                            id
                    );
                    i |= 4;
                } else {
                    value = (String) mediaTrackRoleDecoder.decodeNullableSerializableElement(
                            descriptor1,
                            1,
                            StringSerializer.INSTANCE,
                            value
                    );
                    i |= 2;
                }
            }
        }

        mediaTrackRoleDecoder.endStructure(descriptor1);
        // schemeIdUri is required; the call reports the missing field and does not return
        if ((i & 1) != 1) {
            ci.c.R(i, 1, descriptor1);
            throw null;
        }

        // Bits 2 and 4 gate the optional fields: input with schemeIdUri and id only gives i = 1 |
        // 4 = 5, so value becomes null and id is kept.
        String decodedValue = (i & 2) == 0 ? null : value;
        String decodedId = (i & 4) != 0 ? id : null;

        return new MediaTrackRole(schemeIdUri, decodedValue, decodedId);
    }
}
