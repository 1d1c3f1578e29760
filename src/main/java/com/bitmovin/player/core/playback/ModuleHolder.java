/*
 * Pairs a fixed ForwardingPlayer with a mutable EventListener that starts null.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.api.event.EventListener;

public final class ModuleHolder {

    public final ForwardingPlayer settings;
    public EventListener eventListener;

    public ModuleHolder(ForwardingPlayer settings) {

        this.settings = settings;
    }
}
