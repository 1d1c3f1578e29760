package com.bitmovin.player.core.vr;

import android.graphics.SurfaceTexture;

/**
 * The view that hosts the VR renderer: told when the renderer's SurfaceTexture exists, so it can
 * give the player a surface on it. The renderer calls it as its ready listener (j_2).
 */
public interface VrViewHost extends j_2 {
    void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture);

    @Override
    default void a(SurfaceTexture surfaceTexture) {
        onSurfaceTextureAvailable(surfaceTexture);
    }
}
