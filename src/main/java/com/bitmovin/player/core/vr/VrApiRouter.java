package com.bitmovin.player.core.vr;

import app.source.VrAction;
import vrrender.BooleanAdapter;
import callbacks.ClosureAdapter;

import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.cast.CastRemoteControlApi;
import com.bitmovin.player.core.source.CastPlaybackApi;
import com.bitmovin.player.core.source.PlayerAdapter;

/**
 * Routes VR calls between the local player and an optional cast player; both the cast playback and
 * remote control may be null.
 */
public final class VrApiRouter implements VrApi {
    public final PlayerAdapter localPlayer;
    public final CastPlaybackApi remoteVrApi;
    public final CastRemoteControlApi remoteControlApi;

    public VrApiRouter(PlayerAdapter playerAdapter, CastPlaybackApi castPlaybackApi, CastRemoteControlApi castRemoteControlApi) {
        ci.c.r(playerAdapter, "localPlayer");
        this.localPlayer = playerAdapter;
        this.remoteVrApi = castPlaybackApi;
        this.remoteControlApi = castRemoteControlApi;
    }

    // While casting, the cast player's VR API is used instead of the local one
    public final VrApi resolveApi() {
        CastPlaybackApi castPlaybackApi = this.remoteVrApi;
        if (castPlaybackApi != null) {
            RemoteControlApi remoteControl = this.remoteControlApi;
            if (remoteControl != null ? remoteControl.isCasting() : false) {
                return castPlaybackApi.vrApi;
            }
        }
        return this.localPlayer.vrApi;
    }

    @Override
    public final ViewingDirection getViewingDirection() {
        return resolveApi().getViewingDirection();
    }

    // Applies the action to the cast VR API only while casting, then always to the local one
    public final void withActiveApi(ln.l_2 eventAction) {
        VrApi vrApi;
        CastPlaybackApi castPlaybackApi = this.remoteVrApi;
        if (castPlaybackApi != null) {
            vrApi = castPlaybackApi.vrApi;
            if (vrApi != null) {
                RemoteControlApi remoteControl = this.remoteControlApi;
                if (remoteControl != null ? remoteControl.isCasting() : false) {
                    eventAction.invoke(vrApi);
                }
            }
        }
        eventAction.invoke(this.localPlayer.vrApi);
    }

    @Override
    public final boolean isGyroscopeEnabled() {
        return resolveApi().isGyroscopeEnabled();
    }

    @Override
    public final void moveViewingDirection(Vector3 vector3) {
        ci.c.r(vector3, "direction");
        withActiveApi(new ClosureAdapter(vector3, 6));
    }

    @Override
    public final double getViewingDirectionChangeEventInterval() {
        return resolveApi().getViewingDirectionChangeEventInterval();
    }

    @Override
    public final void setViewingDirectionChangeThreshold(double d) {
        withLocalOrRemoteApi(new VrAction(d, 2));
    }

    @Override
    public final void setOrientationProvider(OrientationProvider orientationProvider) {
        withLocalOrRemoteApi(new ClosureAdapter(orientationProvider, 8));
    }

    @Override
    public final void setViewingDirection(ViewingDirection viewingDirection) {
        withActiveApi(new ClosureAdapter(viewingDirection, 9));
    }

    @Override
    public final double getViewingDirectionChangeThreshold() {
        return resolveApi().getViewingDirectionChangeThreshold();
    }

    @Override
    public final void setViewingDirectionChangeEventInterval(double d) {
        withLocalOrRemoteApi(new VrAction(d, 1));
    }

    @Override
    public final void setStereo(boolean z) {
        withActiveApi(new BooleanAdapter(z, 1));
    }

    @Override
    public final void setVrRenderer(VrRenderer vrRenderer) {
        withLocalOrRemoteApi(new ClosureAdapter(vrRenderer, 7));
    }

    @Override
    public final boolean isStereo() {
        return resolveApi().isStereo();
    }

    @Override
    public final void setGyroscopeEnabled(boolean z) {
        withLocalOrRemoteApi(new BooleanAdapter(z, 0));
    }

    // Applies the action to the cast VR API whenever one exists, then to the local one
    public final void withLocalOrRemoteApi(ln.l_2 eventAction) {
        VrApi vrApi;
        CastPlaybackApi castPlaybackApi = this.remoteVrApi;
        if (castPlaybackApi != null) {
            vrApi = castPlaybackApi.vrApi;
            if (vrApi != null) {
                eventAction.invoke(vrApi);
            }
        }
        eventAction.invoke(this.localPlayer.vrApi);
    }
}
