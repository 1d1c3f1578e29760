/*
 * Contract for a serializable download request, where m() writes its bytes. The nested a_2 pairs a
 * type tag and the highest version it accepts with a method that rebuilds a request from a stream.
 */
package com.bitmovin.player.core.q1;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public interface e_2<K> extends Comparable<K> {

    abstract class a_2 {
        public final String a;
        public final int b;

        public abstract e_2 a(int requestVersion, DataInputStream is) throws IOException;

        public a_2(String type, int version) {
            this.a = type;
            this.b = version;
        }
    }

    void m(DataOutputStream os) throws IOException;
}
