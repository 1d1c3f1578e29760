package com.bitmovin.player.api.deficiency

/** A code that comes with an error event. */
interface ErrorCode : DeficiencyCode
