/*
 * Declares one method taking a double offset and a boolean flag.
 */
package com.bitmovin.player.core.source;

public interface TimeShiftService {
   void setOffset(double offset, boolean force);
}
