/*
 * A break as reported, combining its ads with AdConfig's replaced-content duration.
 */
package com.bitmovin.player.api.advertising

/** A break of one or more [ads], played at [scheduleTime] seconds of the content. */
interface AdBreak : AdConfig {
    val id: String
    val scheduleTime: Double
    val ads: List<Ad>
}
