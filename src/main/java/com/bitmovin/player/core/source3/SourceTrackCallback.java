/*
 * Callbacks for audio tracks being selected or deselected and for sources being added or removed.
 */
package com.bitmovin.player.core.source3;

public interface SourceTrackCallback {
    void onAudioTrackDeselected(String trackId);

    void onAudioTrackSelected(String trackId);

    void onSourceAdded(String str);

    void onSourceRemoved(String str);
}
