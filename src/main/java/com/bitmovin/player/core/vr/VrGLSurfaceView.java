/*
 * Hosts VR rendering in a GLSurfaceView backed by a VrSurfaceRenderer that draws for a player. The
 * view registers itself as the renderer's readyListener. When it is handed a SurfaceTexture, it
 * wraps the texture in a Surface and passes that to the SurfaceListener, if one is set.
 */
package com.bitmovin.player.core.vr;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import app.vr.VrSurfaceRenderer;

import com.bitmovin.player.api.Player;
import com.bitmovin.player.api.vr.VrRenderer;

public class VrGLSurfaceView extends GLSurfaceView implements VrViewHost {
    public SurfaceListener surfaceListener;
    public SurfaceTexture surfaceTexture;
    public VrSurfaceRenderer vrRenderer;

    public interface SurfaceListener {
        void onSurfaceAvailable(Surface surface);
    }

    public VrGLSurfaceView(Context context, Player player) {
        super(context);
        // Must come before setRenderer, as GLSurfaceView requires. It asks for an OpenGL ES 2.0
        // context.
        this.setEGLContextClientVersion(2);
        // Keeps the EGL context across pause where the device allows it, so GL objects need not be
        // rebuilt on resume.
        this.setPreserveEGLContextOnPause(true);
        this.vrRenderer = new VrSurfaceRenderer(player);
        this.vrRenderer.readyListener = this;
        this.setRenderer(this.vrRenderer);
    }

    public VrRenderer getVrController() {
        return this.vrRenderer;
    }

    public void setPlayer(Player player) {
        // Swaps the player on the existing renderer without rebuilding the GL setup.
        this.vrRenderer.player = player;
    }

    public void setSurfaceListener(SurfaceListener listener) {
        this.surfaceListener = listener;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture2) {
        this.surfaceTexture = surfaceTexture2;
        // A new Surface is made on each call. Without a listener, it is created but not passed on.
        Surface surface = new Surface(this.surfaceTexture);
        SurfaceListener surfaceListener2 = this.surfaceListener;
        if (surfaceListener2 != null) {
            surfaceListener2.onSurfaceAvailable(surface);
        }
    }
}
