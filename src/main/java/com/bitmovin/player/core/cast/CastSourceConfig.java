/*
 * Pairs a SourceConfig with a RemoteControlConfig in final fields; each argument goes through
 * ci.c.r before it is stored.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.casting.RemoteControlConfig;
import com.bitmovin.player.api.source.SourceConfig;

public final class CastSourceConfig {
    public final SourceConfig sourceConfig;
    public final RemoteControlConfig remoteControlConfig;

    public CastSourceConfig(SourceConfig sourceConfig, RemoteControlConfig remoteControlConfig) {
        ci.c.r(sourceConfig, "sourceConfig");
        ci.c.r(remoteControlConfig, "remoteControlConfig");
        this.sourceConfig = sourceConfig;
        this.remoteControlConfig = remoteControlConfig;
    }
}
