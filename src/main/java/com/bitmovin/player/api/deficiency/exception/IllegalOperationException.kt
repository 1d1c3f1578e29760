package com.bitmovin.player.api.deficiency.exception

/** The operation is not allowed in the current state; [message] says why. */
class IllegalOperationException(message: String) : Exception(message)
