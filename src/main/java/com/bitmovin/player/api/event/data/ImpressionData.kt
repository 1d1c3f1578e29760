package com.bitmovin.player.api.event.data

/**
 * What an impression request reported; sent with PlayerEvent.Impression. Its one caller builds it
 * from four values of an impression response class that does not exist yet, and nothing in the
 * code names them, so no fields are declared until that class shows what they are.
 */
class ImpressionData
