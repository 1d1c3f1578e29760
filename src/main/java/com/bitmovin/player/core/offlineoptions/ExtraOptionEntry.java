package com.bitmovin.player.core.offlineoptions;

/**
 * An option that stands for no manifest track (the thumbnails).
 */
public interface ExtraOptionEntry extends OfflineEntry {
}
