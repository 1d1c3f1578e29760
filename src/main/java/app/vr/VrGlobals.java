package app.vr;

import com.bitmovin.player.core.vr.i_2;

public abstract class VrGlobals {
    /**
     * Holds one i_2 instance, created when the class loads and shared by every user.
     */
    public static final i_2 sharedInstance = new i_2();
}
