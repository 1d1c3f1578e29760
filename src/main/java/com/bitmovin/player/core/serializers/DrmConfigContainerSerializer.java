/*
 * Maps DrmConfigContainer to and from a two-element structure in which LA_URL, at index 0, carries
 * the licenseUrl field and headers, at index 1, carries a List. Both elements are added with true,
 * and deserialize demands neither: it reads whatever indexes appear, notes them in bitMask0 and
 * hands the mask and values to the DrmConfigContainer constructor. serialize writes each element
 * only under its own condition, so absent or null values can be left out of the output.
 */
package com.bitmovin.player.core.serializers;

import java.util.List;

import com.google.android.gms.internal.cast.o4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.serialization.FormField;
import app.serialization.FormOptions;
import serializers.StringSerializer;

import app.surrogate.DrmConfigContainer;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import io.ValueReader;
import io.ValueWriter;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class DrmConfigContainerSerializer implements FormOptions {
    public static final DrmConfigContainerSerializer INSTANCE = new DrmConfigContainerSerializer();
    public static final FormField descriptor;

    static {
        FormField entry = new FormField("com.bitmovin.player.json.serializers.DrmConfigContainer", INSTANCE, 2);
        // The serialized name LA_URL differs from the licenseUrl field it fills, and renaming it
        // here changes the name that is both written and expected.
        entry.addElement("LA_URL", true);
        entry.addElement("headers", true);
        descriptor = entry;
    }

    private DrmConfigContainerSerializer() {
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer serializer = o4_2.t(stringSerializer);
        KSerializer[] childSerializers = DrmConfigContainer.childSerializers;
        return new KSerializer[]{serializer, o4_2.t(childSerializers[1])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        ValueReader receiverDecode = io.CompositeValueReader.of(decoder.beginStructure(serialDesc));
        go.c[] childSerializers = DrmConfigContainer.childSerializers;
        receiverDecode.reset();
        int bitMask0 = 0;
        List headers = null;
        String licenseUrl = null;
        boolean input = true;
        while (input) {
            int inputCode = receiverDecode.readCount(serialDesc);
            switch (inputCode) {
                case -1:
                    input = false;
                    break;
                case 0:
                    licenseUrl = (String) receiverDecode.readObject(serialDesc, 0, StringSerializer.INSTANCE, licenseUrl);
                    bitMask0 |= 1;
                    break;
                case 1:
                    // The cast to List relies on childSerializers[1] producing a list; the current
                    // headers value is passed along with the read.
                    headers = (List) receiverDecode.readObject(serialDesc, 1, childSerializers[1], headers);
                    bitMask0 |= 2;
                    break;
                default:
                    throw new UnknownFieldException(inputCode);
            }
        }
        receiverDecode.skip(serialDesc);
        // An absent element leaves its local null and its bit clear. For example, input with only
        // headers gives bitMask0 2 and a null licenseUrl.
        return new DrmConfigContainer(bitMask0, licenseUrl, headers);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void typeParametersSerializers() {
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DrmConfigContainer value = (DrmConfigContainer) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        io.b_2 output = io.d_2.of(encoder).b(serialDesc);
        boolean isFirstRun = output.accepts(serialDesc);
        String licenseUrl = value.licenseUrl;
        // licenseUrl is written whenever it is non-null, and is also written as null when
        // output.accepts(serialDesc) returned true.
        if (isFirstRun || licenseUrl != null) {
            output.visit(serialDesc, 0, StringSerializer.INSTANCE, licenseUrl);
        }
        List headers = value.headers;
        // headers has no accepts check: a null list is never written, and deserialize then leaves
        // it null with bit 1 clear.
        if (headers != null) {
            output.visit(serialDesc, 1, DrmConfigContainer.childSerializers[1], headers);
        }
        output.skipField(descriptor);
    }

    /**
     * Has only constructors, and the int constructor ignores its argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(int defaultConstructorMarker) {
            this();
        }
    }
}
