package com.bitmovin.player.core.vr;

import com.bitmovin.player.base.internal.Disposable;

/**
 * Keeps the VR rendering of the playing source in step with the player until disposed (the
 * playlist graph builds a VrSourceBinder for it).
 */
public interface VrHandler extends Disposable {
}
