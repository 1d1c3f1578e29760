package com.bitmovin.player.core.vr;

import android.graphics.SurfaceTexture;

/**
 * The VR renderer's ready listener under its release-build name: a(texture) hands over the
 * SurfaceTexture the video is drawn into, once the GL context made it. VrViewHost is the same
 * listener under its full name.
 */
public interface j_2 {
    void a(SurfaceTexture surfaceTexture);
}
