/*
 * Progressive request marker that serializes as version 0 plus its type name; every instance
 * compares equal, and k_2 rebuilds it.
 */
package com.bitmovin.player.core.q1;

import java.io.DataOutputStream;
import java.io.IOException;

public class a_2 implements e_2<a_2> {
    public static final k_2 f = new k_2();

    @Override
    public final void m(DataOutputStream os) throws IOException {
        os.writeInt(0);
        os.writeUTF("progressive");
    }

    @Override
    public final int compareTo(com.bitmovin.player.core.q1.a_2 o) {
        return 0;
    }
}
