/*
 * Routes VrApi calls between the local player's VR API and a cast player's VR API. Getters read
 * from the one API chosen by resolveApi, which picks the cast API only while a RemoteControlApi
 * reports casting. Setters go through one of two helpers that call the cast API first and the
 * local API last. The helpers differ only in whether casting must be active. The apply helper
 * turns each setter into a Function1 that the helpers can invoke.
 */
package com.bitmovin.player.core.vr;

import app.source.VrAction;

import com.bitmovin.player.api.casting.RemoteControlApi;
import com.bitmovin.player.api.vr.VrApi;
import com.bitmovin.player.api.vr.VrRenderer;
import com.bitmovin.player.api.vr.orientation.OrientationProvider;
import com.bitmovin.player.api.vr.orientation.Vector3;
import com.bitmovin.player.api.vr.orientation.ViewingDirection;
import com.bitmovin.player.core.cast.CastRemoteControlApi;
import com.bitmovin.player.core.source.CastPlaybackApi;
import com.bitmovin.player.core.source.PlayerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VrApiRouter implements VrApi {
    public final PlayerAdapter localPlayer;
    /**
     * This field and remoteControlApi may be null, since the constructor requires only
     * localPlayer. Each helper below tests remoteVrApi before using it.
     */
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
            // A null remoteControlApi counts as not casting. With a cast API present but no remote
            // control, reads still come from the local player.
            if (remoteControl != null ? remoteControl.isCasting() : false) {
                return castPlaybackApi.vrApi;
            }
        }
        return this.localPlayer.vrApi;
    }

    @Override
    public final ViewingDirection getViewingDirection() {
        // All getters here go through resolveApi, so while casting they report the cast player's
        // values, not the local ones.
        return resolveApi().getViewingDirection();
    }

    // Applies the action to the cast VR API only while casting, then always to the local one
    public final void withActiveApi(Function1 eventAction) {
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
        // The local API gets the call even while casting, so it holds the same values as the cast
        // one.
        eventAction.invoke(this.localPlayer.vrApi);
    }

    @Override
    public final boolean isGyroscopeEnabled() {
        return resolveApi().isGyroscopeEnabled();
    }

    @Override
    public final void moveViewingDirection(Vector3 vector3) {
        ci.c.r(vector3, "direction");
        // Sent through withActiveApi, like setViewingDirection and setStereo, so the cast player
        // moves only during casting.
        withActiveApi(api -> apply(api, a -> a.moveViewingDirection(vector3)));
    }

    @Override
    public final double getViewingDirectionChangeEventInterval() {
        return resolveApi().getViewingDirectionChangeEventInterval();
    }

    @Override
    public final void setViewingDirectionChangeThreshold(double d) {
        // The VrAction instance is the Function1 passed to the helper. An existing cast API
        // receives it even when not casting.
        withLocalOrRemoteApi(new VrAction(2, d));
    }

    @Override
    public final void setOrientationProvider(OrientationProvider orientationProvider) {
        // Orientation provider, renderer, gyroscope, threshold and interval reach an existing cast
        // API whether or not casting is active, unlike the three withActiveApi setters.
        withLocalOrRemoteApi(api -> apply(api, a -> a.setOrientationProvider(orientationProvider)));
    }

    @Override
    public final void setViewingDirection(ViewingDirection viewingDirection) {
        withActiveApi(api -> apply(api, a -> a.setViewingDirection(viewingDirection)));
    }

    @Override
    public final double getViewingDirectionChangeThreshold() {
        return resolveApi().getViewingDirectionChangeThreshold();
    }

    @Override
    public final void setViewingDirectionChangeEventInterval(double d) {
        withLocalOrRemoteApi(new VrAction(1, d));
    }

    @Override
    public final void setStereo(boolean z) {
        withActiveApi(api -> apply(api, a -> a.setStereo(z)));
    }

    @Override
    public final void setVrRenderer(VrRenderer vrRenderer) {
        withLocalOrRemoteApi(api -> apply(api, a -> a.setVrRenderer(vrRenderer)));
    }

    @Override
    public final boolean isStereo() {
        return resolveApi().isStereo();
    }

    @Override
    public final void setGyroscopeEnabled(boolean z) {
        withLocalOrRemoteApi(api -> apply(api, a -> a.setGyroscopeEnabled(z)));
    }

    // Applies the action to the cast VR API whenever one exists, then to the local one
    public final void withLocalOrRemoteApi(Function1 eventAction) {
        VrApi vrApi;
        CastPlaybackApi castPlaybackApi = this.remoteVrApi;
        if (castPlaybackApi != null) {
            vrApi = castPlaybackApi.vrApi;
            if (vrApi != null) {
                eventAction.invoke(vrApi);
            }
        }
        // Example: with a cast API present but not casting, setGyroscopeEnabled(true) reaches the
        // cast API and then the local one, while isGyroscopeEnabled still reads the local value.
        eventAction.invoke(this.localPlayer.vrApi);
    }

    // The VR calls the merged ClosureAdapter/BooleanAdapter classes carried (kinds 6-9 and 0-1),
    // which cannot build whole: each applies one setter to the API it is given.
    private static Unit apply(Object api, java.util.function.Consumer<VrApi> call) {
        // The cast throws ClassCastException if a helper passes something other than a VrApi.
        // Returning Unit.INSTANCE gives the lambda the value Function1 expects.
        call.accept((VrApi) api);
        return Unit.INSTANCE;
    }
}
