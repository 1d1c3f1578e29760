/*
 * Converts ThumbnailCueSurrogate, a thumbnail cue with start and end times, an image Uri, a text
 * string and four integers x, y, w and h, to and from kotlinx.serialization structures. The
 * descriptor marks the first four elements as not optional and the last four as optional, and
 * serialize leaves out any of the four integers equal to -1. Decoding collects values plus a bit
 * mask of the elements read and passes both to the ThumbnailCueSurrogate constructor. The Uri
 * element uses the serializer in slot 2 of ThumbnailCueSurrogate.childSerializers in both
 * directions.
 */
package com.bitmovin.player.core.serializers;

import android.net.Uri;

import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import app.surrogate.ThumbnailCueSurrogate;
import util.Checks;

public final class ThumbnailSurrogateSerializer implements GeneratedSerializer {
    public static final ThumbnailSurrogateSerializer Instance;

    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() { return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order follows the descriptor: two doubles for start and end, the Uri serializer from
        // slot 2, a string, then four ints for x, y, w and h. Unlike in the ad serializers, no
        // entry here passes through o4_2.t.
        KSerializer[] childSerializers = ThumbnailCueSurrogate.childSerializers;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, doubleSerializer, childSerializers[2], StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Checks.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = ThumbnailSurrogateSerializer.descriptor;

        boolean loop = true;

        // The local start is the presence mask, with bit i set when element i is read; the start
        // time itself is held in start2.
        int start = 0;
        // The four integer locals stay at 0 when their element is absent, not -1; only the mask
        // records that they were missing.
        int left = 0;
        int top = 0;

        int right = 0;
        int bottom = 0;
        double end = 0;
        double start2 = 0;

        Uri uri = null;

        CompositeDecoder value = decoder.beginStructure(descriptor);
        KSerializer[] serializers = ThumbnailCueSurrogate.childSerializers;
        value.decodeSequentially();


        String text = null;
        while (loop) {
            final int key = value.decodeElementIndex(descriptor);
            switch (key) {
                case -1: // done
                    loop = false;
                    break;
                case 0:
                    start2 = value.decodeDoubleElement(descriptor, 0);
                    start |= 1;
                    break;
                case 1:
                    end = value.decodeDoubleElement(descriptor, 1);
                    start |= 2;
                    break;
                case 2:
                    // The Uri goes through decodeSerializableElement with slot 2 of
                    // ThumbnailCueSurrogate.childSerializers, not the nullable variant.
                    uri = (Uri) value.decodeSerializableElement(descriptor, 2, serializers[2], uri);
                    start |= 4;
                    break;
                case 3:
                    // decodeStringElement reads text as a plain string, with no previous-value
                    // argument.
                    text = value.decodeStringElement(descriptor, 3);
                    start |= 8;
                    break;
                case 4:
                    left = value.decodeIntElement(descriptor, 4);
                    start |= 16;
                    break;
                case 5:
                    top = value.decodeIntElement(descriptor, 5);
                    start |= 32;
                    break;
                case 6:
                    right = value.decodeIntElement(descriptor, 6);
                    start |= 64;
                    break;
                case 7:
                    bottom = value.decodeIntElement(descriptor, 7);
                    start |= 128;
                    break;
                default:
                    throw new UnknownFieldException(key);
            }
        }

        value.endStructure(descriptor);

        // Example: input with start 1.5, end 3.0, url, text and x 10 only gives mask 1 + 2 + 4 + 8
        // + 16 = 31 and passes 0 for y, w and h. Arguments run mask, start, end, uri, text, x, y,
        // w, h.
        return new ThumbnailCueSurrogate(start, start2, end, uri, text, left, top, right, bottom);
    }


    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private ThumbnailSurrogateSerializer() {
    }

    static {
        ThumbnailSurrogateSerializer instance = new ThumbnailSurrogateSerializer();
        Instance = instance;
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.ThumbnailSurrogate", instance, 8);
        serialDescriptor.addElement("start", false);
        serialDescriptor.addElement("end", false);
        serialDescriptor.addElement("url", false);
        serialDescriptor.addElement("text", false);
        // x, y, w and h are flagged optional, which matches serialize being able to leave them
        // out; start, end, url and text are not.
        serialDescriptor.addElement("x", true);
        serialDescriptor.addElement("y", true);
        serialDescriptor.addElement("w", true);
        serialDescriptor.addElement("h", true);
        descriptor = serialDescriptor;
    }



    @Override
    public final void serialize(Encoder field, Object o) {
        ThumbnailCueSurrogate surrogate = (ThumbnailCueSurrogate) o;
        Checks.checkNotNullParameter(field, "encoder");
        Checks.checkNotNullParameter(surrogate, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = field.beginStructure(serialDescriptor);
        q4_2 elementEncoder = q4_2.of(composite);
        // start, end, url and text are written every time, through the q4_2 calls y, E and F,
        // whatever their values.
        elementEncoder.y(serialDescriptor, 0, surrogate.start);
        elementEncoder.y(serialDescriptor, 1, surrogate.end);
        elementEncoder.E(serialDescriptor, 2, ThumbnailCueSurrogate.childSerializers[2], surrogate.uri);

        elementEncoder.F(serialDescriptor, 3, surrogate.text);

        // the optional elements are only written when they differ from -1
        if (surrogate.left != -1) {
            // Example: a cue with left 5 and right -1 writes element 4 but not element 6, so a
            // reader sees x and no w.
            elementEncoder.C(4, surrogate.left, serialDescriptor);
        }

        if (surrogate.top != -1) {
            elementEncoder.C(5, surrogate.top, serialDescriptor);
        }

        if (surrogate.right != -1) {
            elementEncoder.C(6, surrogate.right, serialDescriptor);
        }

        if (surrogate.bottom != -1) {
            elementEncoder.C(7, surrogate.bottom, serialDescriptor);
        }

        // The structure is closed whether or not any of the optional integers was written.
        composite.endStructure(serialDescriptor);
    }
}
