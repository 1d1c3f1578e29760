package com.bitmovin.player.core.y1;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

/**
 * The VR renderer's video texture: an external OES texture (f) with the SurfaceTexture (s) the
 * player draws into; f0 is set when a new frame arrived, A holds the texture's transform.
 */
public final class a_2 implements SurfaceTexture.OnFrameAvailableListener {
    public final int f;
    public final SurfaceTexture s;
    public volatile boolean f0;
    public final float[] A = new float[16];

    public a_2() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        f = ids[0];
        // 36197 is GL_TEXTURE_EXTERNAL_OES, which a SurfaceTexture feeds.
        GLES20.glBindTexture(36197, f);
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(36197, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        s = new SurfaceTexture(f);
        s.setOnFrameAvailableListener(this);
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        f0 = true;
    }
}
