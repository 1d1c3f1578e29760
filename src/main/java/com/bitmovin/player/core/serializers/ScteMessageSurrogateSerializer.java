/*
 * Reads and writes ScteMessageSurrogate as a three-element structure with key at 0, value at 1 and
 * type at 2. a writes all three every time, key and type through F and value through i with
 * jo.q1_2.a. b reads them in any order, sets bit 1, 2 or 4 for each element, and passes the mask
 * with the values to the surrogate constructor. childSerializers mirrors this split by wrapping
 * only value's serializer in o4_2.t.
 */
package com.bitmovin.player.core.serializers;

import com.google.android.gms.internal.cast.o4_2;
import com.google.android.gms.internal.measurement.q4_2;

import app.surrogate.ScteMessageSurrogate;

import kotlinx.serialization.UnknownFieldException;

public final class ScteMessageSurrogateSerializer implements jo.e0_2 {
    public static final ScteMessageSurrogateSerializer instance;
    public static final jo.f1_2 descriptor;

    static {
        // The instance must exist before the descriptor, which takes it as its second argument.
        ScteMessageSurrogateSerializer obj = new ScteMessageSurrogateSerializer();
        instance = obj;
        jo.f1_2 formField = new jo.f1_2("com.bitmovin.player.json.serializers.ScteMessageSurrogate", obj, 3);
        formField.j("key", false);
        formField.j("value", false);
        formField.j("type", false);
        descriptor = formField;
    }

    private ScteMessageSurrogateSerializer() {
    }

    @Override
    public void a(io.d_2 encoder, Object value) {
        ScteMessageSurrogate surrogate = (ScteMessageSurrogate) value;
        ci.c.r(encoder, "encoder");
        ci.c.r(surrogate, "value");
        jo.f1_2 formField = descriptor;
        io.b_2 compositeEncoder = encoder.b(formField);
        // All three element writes go through this q4_2 view of the composite, while the closing
        // call c is made on the composite itself.
        q4_2 fieldEncoder = q4_2.of(compositeEncoder);
        fieldEncoder.F(formField, 0, surrogate.key);
        fieldEncoder.i(formField, 1, jo.q1_2.a, surrogate.value);
        fieldEncoder.F(formField, 2, surrogate.type);
        compositeEncoder.c(formField);
    }

    @Override
    public Object b(io.c decoder) {
        ci.c.r(decoder, "decoder");
        jo.f1_2 formField = descriptor;
        io.a_2 compositeDecoder = decoder.b(formField);
        compositeDecoder.m();
        boolean decoding = true;
        int mask = 0;
        String key = null;
        String value = null;
        String type = null;
        while (decoding) {
            int elementIndex = compositeDecoder.D(formField);
            // Index 0 is handled in the final else branch. key and type are read with e and value
            // with l, matching the way a writes them.
            if (elementIndex == -1) {
                decoding = false;
            } else if (elementIndex != 0) {
                if (elementIndex == 1) {
                    value = (String) compositeDecoder.l(formField, 1, jo.q1_2.a, value);
                    mask |= 2;
                } else if (elementIndex == 2) {
                    type = compositeDecoder.e(formField, 2);
                    mask |= 4;
                } else {
                    throw new UnknownFieldException(elementIndex);
                }
            } else {
                key = compositeDecoder.e(formField, 0);
                mask |= 1;
            }
        }
        compositeDecoder.c(formField);
        // No check is made that all three bits are set. For example, input holding only key gives
        // mask 1, and value and type reach the constructor as null.
        return new ScteMessageSurrogate(mask, key, value, type);
    }

    @Override
    public void typeParametersSerializers() {
    }

    @Override
    public go.c[] childSerializers() {
        return new go.c[]{jo.q1_2.a, o4_2.t(jo.q1_2.a), jo.q1_2.a};
    }

    @Override
    public ho.g_2 getDescriptor() {
        return descriptor;
    }
}
