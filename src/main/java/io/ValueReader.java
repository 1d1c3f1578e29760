/*
 * Declares reads of chars, bytes, shorts, strings, booleans, doubles, floats and longs, plus
 * objects, structs and values. Each read is addressed by a descriptor and an element index, while
 * readCount, readIndex and skip take only a descriptor and reset takes nothing.
 */
package io;

import ho.g_2;

import app.serialization.f1_2;
import app.serialization.h1_2;

public interface ValueReader {

    mo.d_2 getDescriptor();

    int readCount(g_2 allDescriptors);

    void skip(g_2 allDescriptors);

    int readIndex(g_2 allDescriptors, int arrayIndex);

    char readChar(h1_2 descriptor, int index);

    byte readByte(h1_2 descriptor, int index);

    short readShort(h1_2 descriptor, int index);

    String readString(g_2 allDescriptors,int arrayIndex);

    boolean readBoolean(g_2 allDescriptors,int arrayIndex);

    double readDouble(g_2 allDescriptors,int arrayIndex);

    float readFloat(g_2 allDescriptors,int arrayIndex);

    long readLong(g_2 allDescriptors,int arrayIndex);

    void reset();

    Object readObject(f1_2 formObjectModel, int rowIndex, go.c valueDeserializer, Object element);

    c readStruct(h1_2 allDescriptors,int arrayIndex);
    Object readValue(g_2 descriptor, int index,  go.b_2 deserializer, Object node);
}
