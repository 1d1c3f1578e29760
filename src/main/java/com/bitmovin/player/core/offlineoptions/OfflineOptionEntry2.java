/*
 * Base for offline option entries: holds an entry's id, index, language, stream key and current
 * state, all fixed at construction, plus a mutable action. prepareDownload looks the state up in
 * the ordinal-to-case table of OfflineStateSwitchMaps and, unless that state refuses, sets the
 * action to Download, which getAction then reports.
 */
package com.bitmovin.player.core.offlineoptions;

import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.player.api.deficiency.exception.IllegalOperationException;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;

public abstract class OfflineOptionEntry2 implements OfflineEntry {
    /**
     * Null until prepareDownload succeeds or the public field is written directly;
     * VideoDownloadHandler treats null as no requested action.
     */
    public OfflineOptionEntryAction action;
    public final String id;
    public final int index;
    public final String language;
    public final StreamKey streamKey;
    public final OfflineOptionEntryState state;

    public OfflineOptionEntry2(String id, int index, String language, StreamKey streamKey, OfflineOptionEntryState state) {
        this.id = id;
        this.index = index;
        this.language = language;
        this.streamKey = streamKey;
        this.state = state;
    }

    @Override
    public final StreamKey getStreamKey() {
        return this.streamKey;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final void prepareDownload() throws IllegalOperationException {
        OfflineOptionEntryAction offlineOptionEntryAction = OfflineOptionEntryAction.Download;
        // The table turns the state's ordinal into a case number, e.g. ordinal 4 maps to case 3
        // and ends in Download; a null state throws NullPointerException here.
        switch (OfflineStateSwitchMaps.StateMapping.$SwitchMap$com$bitmovin$player$api$offline$options$OfflineOptionEntryState[this.state.ordinal()]) {
            case 1:
                throw new IllegalOperationException("It is not possible to download an already downloaded asset");
            case 2:
                throw new IllegalOperationException("It is not possible to download an asset that is already being downloaded");
            // Cases 3 and 4 (ordinals 4 and 2) and the default path all end with the action
            // Download, so only cases 1 and 2 refuse with IllegalOperationException.
            case 3:
            case 4:
                offlineOptionEntryAction = OfflineOptionEntryAction.Download;
                break;
            default:
                break;
        }
        this.action = offlineOptionEntryAction;
    }

    @Override
    public final OfflineOptionEntryAction getAction() {
        return this.action;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getLanguage() {
        return this.language;
    }

    @Override
    public final OfflineOptionEntryState getState() {
        return this.state;
    }
}
