package app.listeners;

import com.bitmovin.player.core.source3.i_2;

/**
 * Holds one shared i_2, created when the class is loaded.
 */
public abstract class ComponentHolder {
    public static final i_2 instance = new i_2();
}
