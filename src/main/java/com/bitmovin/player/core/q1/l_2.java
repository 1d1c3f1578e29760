/*
 * Reads thumb requests of version 0 or below without consuming stream bytes.
 */
package com.bitmovin.player.core.q1;

import java.io.DataInputStream;

public final class l_2 extends e_2.a_2 {
    public l_2() {
        super("thumb", 0);
    }

    @Override
    public final e_2 a(int version, DataInputStream is) {
        return new b_2();
    }
}
