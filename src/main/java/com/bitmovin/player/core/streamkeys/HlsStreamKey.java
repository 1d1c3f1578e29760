/*
 * HLS stream key with a rendition index. m writes a leading int 1 and the tag "hls", then the
 * group, stream and rendition indices.
 */
package com.bitmovin.player.core.streamkeys;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.core.q1.e_2;

import java.io.DataOutputStream;
import java.io.IOException;

import parcel.HlsStreamKeyCreator;

public class HlsStreamKey extends StreamKey implements e_2<StreamKey> {

    public static final HlsStreamKeyCreator PARCEL_CREATOR = new HlsStreamKeyCreator();
    public final int renditionIndex;

    public HlsStreamKey(int i, int i2, int i3) {
        // The period index is fixed at 0, so i and i2 become the group and stream indices, and m
        // leaves the period out.
        super(0, i, i2);
        this.renditionIndex = i3;
    }

    @Override
    public final void m(DataOutputStream dataOutputStream) throws IOException {
        dataOutputStream.writeInt(1);
        dataOutputStream.writeUTF("hls");
        dataOutputStream.writeInt(this.groupIndex);
        dataOutputStream.writeInt(this.streamIndex);
        dataOutputStream.writeInt(this.renditionIndex);
    }
}
