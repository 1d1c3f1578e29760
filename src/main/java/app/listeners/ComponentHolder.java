package app.listeners;

import com.bitmovin.player.core.source3.CaptionLabelProviderFactory;

/**
 * Holds one shared CaptionLabelProviderFactory, created when the class is loaded.
 */
public abstract class ComponentHolder {
    public static final CaptionLabelProviderFactory instance = new CaptionLabelProviderFactory();
}
