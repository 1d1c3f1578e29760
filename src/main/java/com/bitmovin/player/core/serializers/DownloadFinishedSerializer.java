/*
 * Converts SourceEvent.DownloadFinished to and from a seven-element structure: downloadType, url,
 * lastRedirectLocation, downloadTime, httpStatus, size and isSuccess at indexes 0 to 6.
 * deserialize reads elements in any order into typed locals, tracks seen indexes as bits and
 * builds the event only when all seven were present. serialize writes all seven in index order.
 * downloadType goes through an EnumSerializer built from the HttpRequestType name and values(),
 * and lastRedirectLocation goes through the same StringSerializer in both directions, so reads and
 * writes stay matched.
 */
package com.bitmovin.player.core.serializers;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.network.HttpRequestType;
import com.google.android.gms.internal.cast.p1_2;
import com.google.android.gms.internal.measurement.q4_2;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.EnumSerializer;
import app.serialization.FormField;
import serializers.StringSerializer;

import app.surrogate.ShareMappings;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import io.ValueReader;
import io.ValueWriter;

import ci.Intrinsics;

import kotlinx.serialization.UnknownFieldException;

public final class DownloadFinishedSerializer implements KSerializer {
    public static final DownloadFinishedSerializer INSTANCE = new DownloadFinishedSerializer();
    public static final FormField descriptor;

    static {
        // Seven elements: downloadType is created here and six more are appended, each with false,
        // and deserialize requires every one of them.
        FormField entry = ShareMappings.createConfiguredItem("com.bitmovin.player.api.event.SourceEvent.DownloadFinished", null, 7, "downloadType", false);
        entry.addElement("url", false);
        entry.addElement("lastRedirectLocation", false);
        entry.addElement("downloadTime", false);
        entry.addElement("httpStatus", false);
        entry.addElement("size", false);
        entry.addElement("isSuccess", false);
        descriptor = entry;
    }

    private DownloadFinishedSerializer() {
    }

    @Override // go.KSerializer
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        FormField serialDesc = descriptor;
        ValueReader dec = io.CompositeValueReader.of(decoder.beginStructure(serialDesc));
        dec.reset();
        int bitMask0 = 0;
        HttpRequestType downloadType = null;
        String url = null;
        double downloadTime = 0.0d;
        String lastRedirectLocation = null;
        int httpStatus = 0;
        long size = 0;
        boolean isSuccess = false;
        boolean input = true;
        while (input) {
            int inputCode = dec.readCount(serialDesc);
            switch (inputCode) {
                case -1:
                    input = false;
                    break;
                case 0:
                    bitMask0 = bitMask0 | 1;
                    // A fresh enum serializer and adapter are built each time index 0 is met, and
                    // the cast to HttpRequestType relies on what they return.
                    downloadType = (HttpRequestType) dec.readValue(serialDesc, 0, new go.SerializerAdapter<>(p1_2.m("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values())), downloadType);
                    break;
                case 1:
                    bitMask0 = bitMask0 | 2;
                    url = dec.readString(serialDesc, 1);
                    break;
                case 2:
                    bitMask0 = bitMask0 | 4;
                    // Read with readObject and StringSerializer, unlike url at index 1, which uses
                    // readString. This matches how serialize writes index 2 with the same
                    // StringSerializer.
                    lastRedirectLocation = (String) dec.readObject(serialDesc, 2, StringSerializer.INSTANCE, lastRedirectLocation);
                    break;
                case 3:
                    bitMask0 = bitMask0 | 8;
                    downloadTime = dec.readDouble(serialDesc, 3);
                    break;
                case 4:
                    bitMask0 = bitMask0 | 16;
                    // httpStatus is an int read through readIndex; size at index 5 is read as a
                    // long.
                    httpStatus = dec.readIndex(serialDesc, 4);
                    break;
                case 5:
                    bitMask0 = bitMask0 | 32;
                    size = dec.readLong(serialDesc, 5);
                    break;
                case 6:
                    bitMask0 = bitMask0 | 64;
                    isSuccess = dec.readBoolean(serialDesc, 6);
                    break;
                default:
                    throw new UnknownFieldException(inputCode);
            }
        }
        dec.skip(serialDesc);
        // 127 is 0b1111111, one bit per index 0..6. Example: input without lastRedirectLocation
        // leaves bit 2 clear, so bitMask0 is 123 and the helper gets 123 against 127. A
        // lastRedirectLocation that is present but null still sets its bit.
        if ((bitMask0 & 127) == 127) {
            return new SourceEvent.DownloadFinished(downloadType, url, lastRedirectLocation, downloadTime, httpStatus, size, isSuccess);
        }
        Intrinsics.throwMissingFieldException(bitMask0, 127, serialDesc);
        // throw null gives the method a terminating statement after the helper call.
        throw null;
    }

    @Override // go.KSerializer
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // go.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        SourceEvent.DownloadFinished value = (SourceEvent.DownloadFinished) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        FormField serialDesc = descriptor;
        io.b_2 output = io.d_2.of(encoder).b(serialDesc);
        HttpRequestType downloadType = value.downloadType;
        // Built on every call with the same enum name and values() that deserialize uses.
        EnumSerializer enumSerializer = p1_2.m("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values());
        q4_2 qEnc = q4_2.of(output);
        qEnc.E(serialDesc, 0, enumSerializer, downloadType);
        String url = value.url;
        qEnc.F(serialDesc, 1, url);
        String lastRedirectLocation = value.lastRedirectLocation;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        qEnc.i(serialDesc, 2, stringSerializer, lastRedirectLocation);
        double downloadTime = value.downloadTime;
        qEnc.y(serialDesc, 3, downloadTime);
        int httpStatus = value.httpStatus;
        // Unlike the neighbouring calls, this call takes the index before the descriptor.
        qEnc.C(4, httpStatus, serialDesc);
        long size = value.size;
        qEnc.D(serialDesc, 5, size);
        boolean isSuccess = value.isSuccess;
        qEnc.x(serialDesc, 6, isSuccess);
        qEnc.c(serialDesc);
    }
}
