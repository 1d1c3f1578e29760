/*
 * Writes a Bitmap as a single string holding a PNG data URI. Decoding always throws, so this
 * serializer only works in the encoding direction.
 */
package com.bitmovin.player.core.serializers;

import android.graphics.Bitmap;
import android.util.Base64;

import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import coroutines.AppContextHolder;
import app.surrogate.ShareMappings;

import ci.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.io.ByteArrayOutputStream;

public final class BitmapSerializer implements KSerializer {
    public static final BitmapSerializer INSTANCE = new BitmapSerializer();
    /**
     * The descriptor declares a STRING primitive named "bitmap", matching the single encodeString
     * call in serialize.
     */
    public static final PrimitiveSerialDescriptor descriptor = AppContextHolder.createPrimitiveDescriptor("bitmap", PrimitiveKind.STRING.INSTANCE);

    private BitmapSerializer() {
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Bitmap bitmap = (Bitmap) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bitmap, "value");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100. The whole image is
        // compressed into memory before it is encoded.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Flag 0 is Base64.DEFAULT, which breaks the output into lines. The result is prefixed
        // with the PNG data URI header.
        encoder.encodeString("data:image/png;base64," + Base64.encodeToString(byteArray, 0));
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Any decode attempt throws the exception built by ShareMappings.createRequest with this
        // message, so no Bitmap is ever returned.
        throw ShareMappings.createRequest(decoder, "decoder", "Deserializing Bitmap not implemented");
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
