package io;

import ho.g_2;

/**
 * Writing counterpart of ValueReader: values go out one primitive or string at a time, beginStruct
 * returns a writer for nested data, and writeObject takes a go.c with the value.
 */
public interface ValueWriter {

    mo.d_2 getDescriptor();

    ValueWriter beginStruct(g_2 descriptor);

    ValueChecker beginField(g_2 descriptor);

    void writeIndex(g_2 serialDescriptor, int index);

    void writeBoolean(boolean data);

    void writeByte(byte data);

    void writeChar(char data);

    void writeShort(short data);
    void writeInt(int data);
    void writeFloat(float data);
    void writeString(String data);

    void writeDouble(double data);

    void writeLong(long data);

    void end();

    void writeObject(go.c strategy, Object data);
}
