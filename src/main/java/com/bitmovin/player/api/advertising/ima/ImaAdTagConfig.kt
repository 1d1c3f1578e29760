package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdTagConfig

/** An ad tag config played through IMA. */
interface ImaAdTagConfig : AdTagConfig
