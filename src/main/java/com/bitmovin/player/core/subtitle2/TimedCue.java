/*
 * Pairs a cue with its start and end times. Ordering compares start times only, so two cues with
 * equal starts compare as equal whatever their ends.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.media3.common.text.Cue;

public class TimedCue implements Comparable {
	
	public final long endTimeUs;
	public final Cue cue;
	public final long startTimeUs;
	
	public TimedCue(Cue cue, long startTimeUs, final long endTimeUs) {
		this.cue = cue;
		this.startTimeUs = startTimeUs;
		this.endTimeUs = endTimeUs;
	}
	
	@Override
	public final int compareTo(final Object other) {
		// The raw Comparable makes this cast throw ClassCastException for any argument that is not
		// a TimedCue.
		final TimedCue timedCue = (TimedCue) other;
		return Long.compare(this.startTimeUs, timedCue.startTimeUs);
	}
	
}
