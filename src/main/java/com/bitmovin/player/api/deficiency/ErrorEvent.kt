/*
 * Pairs an ErrorCode with its text; warning codes cannot be given here.
 */
package com.bitmovin.player.api.deficiency

/** An event that reports an error: what went wrong as a code, and a message for people. */
interface ErrorEvent {
    val code: ErrorCode
    val message: String
}
