/*
 * Holds one shared g_2 instance, created once when the class is initialised.
 */
package app.playback;

public abstract class TrackDefaults {
    public static final com.bitmovin.player.core.y0.g_2 defaultInstance = new com.bitmovin.player.core.y0.g_2();
}
