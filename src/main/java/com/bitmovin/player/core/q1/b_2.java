/*
 * Thumb request marker written as version 0 plus its type name; every instance compares equal, and
 * l_2 rebuilds it.
 */
package com.bitmovin.player.core.q1;

import java.io.DataOutputStream;
import java.io.IOException;

public class b_2 implements e_2<b_2> {
    public static final l_2 f = new l_2();

    @Override
    public final void m(DataOutputStream os) throws IOException {
        os.writeInt(0);
        os.writeUTF("thumb");
    }

    @Override
    public final int compareTo(b_2 o) {
        return 0;
    }
}
