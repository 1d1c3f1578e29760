/*
 * Builds a PlayerStateStore2 from the playlist and player configs: the playlist is turned into
 * internal sources, their ids are gathered in order, and these ids plus the preload flag seed the
 * store's three state holders. Both configs are read once per get call.
 */
package com.bitmovin.player.core.di2;

import an.n_2;
import an.q_2;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.playlist.PlaylistConfig;
import com.bitmovin.player.core.playback.PlayerFactoryKt;
import com.bitmovin.player.core.source.PlaybackSource;
import com.bitmovin.player.core.state.PlayerStateStore2;
import com.bitmovin.player.core.state.StateHolderImpl;
import com.google.android.gms.internal.ads.q21;

import ci.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Provider;

import tm.b_2;

public final class PlayerStateStoreFactory implements b_2 {

    public final Provider playerConfigProvider;

    public final Provider playlistConfigProvider;

    public PlayerStateStoreFactory(q21 playerConfigProvider, q21 playlistConfigProvider) {
        this.playerConfigProvider = playerConfigProvider;
        this.playlistConfigProvider = playlistConfigProvider;
    }

    @Override
    public final Object get() {
        PlayerConfig playerConfig = (PlayerConfig) this.playerConfigProvider.get();
        PlaylistConfig playlistConfig = (PlaylistConfig) this.playlistConfigProvider.get();
        ModuleHolder.INSTANCE.getClass();
        c.r(playerConfig, "playerConfig");
        c.r(playlistConfig, "playlistConfig");
        // toInternalSources decides which entries become sources; ids are copied in the order it
        // returns them, duplicates included, and an empty playlist gives an empty id list.
        List internalSources = PlayerFactoryKt.toInternalSources(playlistConfig);
        ArrayList arrayList = new ArrayList(n_2.U(internalSources, 10));
        Iterator it = internalSources.iterator();
        while (it.hasNext()) {
            // Each element must be a PlaybackSource or the cast fails with ClassCastException.
            arrayList.add(((PlaybackSource) it.next()).getId());
        }
        // Three state holders: all source ids, the value of q_2.k0 over those ids, and whether
        // loading is allowed (the preload setting).
        return new PlayerStateStore2(new StateHolderImpl(arrayList), new StateHolderImpl(q_2.k0(arrayList)), new StateHolderImpl(Boolean.valueOf(playerConfig.adaptationConfig.preload)));
    }
}
