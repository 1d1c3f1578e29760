package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdBreakConfig

/** The config of an IMA ad break: where it plays and the tag it loads. */
interface ImaAdBreakConfig : AdBreakConfig, ImaAdTagConfig
