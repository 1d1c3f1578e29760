/*
 * Returns a new ViewGroupDelegates per get call; the PlaybackSessionFactory module is only touched
 * through getClass and adds nothing to the result.
 */
package com.bitmovin.player.core.di2;

import com.bitmovin.player.core.ads.ViewGroupDelegates;

import tm.b_2;

public final class ViewGroupDelegatesFactory implements b_2 {

    public final PlaybackSessionFactory module;

    public ViewGroupDelegatesFactory(PlaybackSessionFactory module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return new ViewGroupDelegates();
    }
}
