package com.bitmovin.player.api.deficiency

/** A code that comes with a warning event. */
interface WarningCode : DeficiencyCode
