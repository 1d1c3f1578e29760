/*
 * Declares a single collect call that takes a continuation object and returns an Object.
 */
package com.bitmovin.player.core.buffer;

public interface SourceEventCollector {
    Object collect(dn.d_2 continuation);
}
