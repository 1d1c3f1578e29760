/*
 * The common supertype of every error and warning code enum, so handlers can read value without
 * knowing which enum produced it.
 */
package com.bitmovin.player.api.deficiency

/**
 * A numbered code of something that went wrong: an error or a warning of the player, a source or
 * the offline downloader. The number is what the serializers write and what the message table
 * (core.r.e_2) is keyed by; it is unique within one code enum, not across them (1001 is both a
 * player error and a player warning).
 */
interface DeficiencyCode {
    val value: Int
}
