/*
 * Shared holder for a state file and its AtomicFile wrapper.
 */
package com.bitmovin.player.core.q1;

import com.bitmovin.media3.common.util.AtomicFile;

import java.io.File;

public abstract class g_2 {
    public AtomicFile a;
    public File b;
}
