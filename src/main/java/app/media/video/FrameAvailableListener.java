/*
 * Sets the renderer's frameAvailable flag each time the SurfaceTexture signals a new frame,
 * leaving the renderer to consume it.
 */
package app.media.video;

import android.graphics.SurfaceTexture;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {

    public final FrameRenderer renderer;

    public FrameAvailableListener(FrameRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.renderer.frameAvailable.set(true);
    }
}
