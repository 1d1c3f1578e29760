/*
 * The constants are stored by name, so renaming one makes earlier stored values unreadable.
 */
package com.bitmovin.player.core.q1;

/**
 * Whether a content's downloads may run (Resumable) or are held (Suspended); d_2 stores it by name.
 */
public enum c {
    Resumable,
    Suspended
}
