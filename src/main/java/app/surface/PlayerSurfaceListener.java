/*
 * Forwards each Surface the VR layer reports as available to the held PlayerView through the
 * static PlayerView.e. kind picks a switch branch, but case 0 and the default make the same call,
 * so every kind value behaves alike.
 */
package app.surface;

import android.view.Surface;

import com.bitmovin.player.PlayerView;
import com.bitmovin.player.api.vr.BitmovinSurfaceListener;

public final class PlayerSurfaceListener implements BitmovinSurfaceListener {

    public final PlayerView playerView;
    public final int kind;

    public PlayerSurfaceListener(PlayerView playerView, int kindFlag) {
        this.kind = kindFlag;
        this.playerView = playerView;
    }

    @Override // com.bitmovin.player.api.vr.BitmovinSurfaceListener
    public final void onSurfaceAvailable(Surface surface) {
        int kindFlag = kind;
        PlayerView pv = playerView;
        switch (kindFlag) {
            case 0:
                PlayerView.e(pv, surface);
                return;
            default:
                PlayerView.e(pv, surface);
                return;
        }
    }
}
