/*
 * DASH stream key that adds a rendition index to the period, group and stream indices and can
 * write itself to a binary stream.
 */
package com.bitmovin.player.core.streamkeys;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.core.q1.e_2;

import java.io.DataOutputStream;
import java.io.IOException;

import parcel.DashStreamKeyCreator;

public class DashStreamKey extends StreamKey implements e_2<StreamKey> {

    public static final DashStreamKeyCreator PARCEL_CREATOR = new DashStreamKeyCreator();
    public final int renditionIndex;

    public DashStreamKey(int i, int i2, int i3, int i4) {
        super(i, i2, i3);
        this.renditionIndex = i4;
    }

    @Override
    public final void m(DataOutputStream dataOutputStream) throws IOException {
        // Writes a leading int 1, the tag "dash", then the period, group, stream and rendition
        // indices as ints. A reader has to take the fields in this order.
        dataOutputStream.writeInt(1);
        dataOutputStream.writeUTF("dash");
        dataOutputStream.writeInt(this.periodIndex);
        dataOutputStream.writeInt(this.groupIndex);
        dataOutputStream.writeInt(this.streamIndex);
        dataOutputStream.writeInt(this.renditionIndex);
    }
}
