/*
 * Handles offline download of one progressive MP4 source and an optional thumbnail track, kept as
 * two states: videoState here and the inherited thumbnailState. Download callbacks route by the
 * request's MIME type, video/mp4 to videoState and text/vtt to thumbnailState, and
 * applyTrackStates sets both from per-track entries; getStore reports them once the handler is
 * prepared. The first video option entry's action decides whether a download request joins the
 * selected keys or a cache key joins the required keys. createDownloadHelper builds the media3
 * helper that resolves the source and rejects any content type but 4.
 */
package com.bitmovin.player.core.downloadhandler;

import android.content.Context;
import android.net.Uri;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.common.StreamKey;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.Util;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.offline.Download;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.offline.DownloadRequest;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.api.media.Track;
import com.bitmovin.player.api.offline.options.OfflineContentOptions;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryAction;
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState;
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry;
import com.bitmovin.player.core.callbacks.WarningCallback;
import com.bitmovin.player.core.q1.b_2;
import com.bitmovin.player.core.q1.h_2;
import com.bitmovin.player.core.offline.OfflineContentSerializer;
import com.bitmovin.player.core.offline2.AbstractOfflineDownload;
import com.bitmovin.player.core.offline2.OfflineEventListener;
import com.bitmovin.player.core.offline2.OfflineStateMapper;
import com.bitmovin.player.core.offlineoptions.OfflineOptions;
import com.bitmovin.player.core.offlineoptions.PlaceholderOptionEntry;
import com.bitmovin.player.core.util.MediaTimeUtils;
import com.bitmovin.player.offline.OfflineContent;

import java.util.ArrayList;
import java.util.List;

public final class VideoDownloadHandler extends AbstractOfflineDownload {
    /**
     * Starts as NotDownloaded and is reset to it by initialize and by removal of the video/mp4
     * download; getStore reads it.
     */
    public OfflineOptionEntryState videoState;

    public VideoDownloadHandler(Context context, WarningCallback callback, OfflineContent offlineContent, String name) {
        super(offlineContent, name, context, "video/mp4", callback);
        this.videoState = OfflineOptionEntryState.NotDownloaded;
    }

    @Override
    public final OfflineOptions getStore() {
        // Throws IllegalStateException while prepared is false, so callers must prepare the
        // handler before asking for its store.
        if (!this.prepared) {
            throw new IllegalStateException("DownloadHandler not prepared".toString());
        }
        Track thumbnailTrack = this.offlineContent.sourceConfig.thumbnailTrack;
        // The thumbnail placeholder exists only when the source config has a thumbnail track; it
        // carries that track's id and the current thumbnailState, otherwise null is passed.
        return OfflineStateMapper.createOfflineEntry(this.videoState, thumbnailTrack != null ? new PlaceholderOptionEntry(thumbnailTrack.id, this.thumbnailState) : null);
    }

    @Override
    public final List getSelectedStreamKeys(OfflineContentOptions offlineContentOptions) {
        // Starts from a copy of the parent's selection, so adding the request leaves the parent's
        // list as it was; the serialized content is built before the action check and attached as
        // request data.
        ArrayList arrayList = new ArrayList(super.getSelectedStreamKeys(offlineContentOptions));
        byte[] serializedContent = OfflineContentSerializer.serializeContent(this.offlineContent);
        // Only the first video entry is read; an empty video entry list throws
        // IndexOutOfBoundsException and an entry of another type throws ClassCastException.
        OfflineOptionEntryAction action = ((VideoOfflineOptionEntry) offlineContentOptions.getVideoEntries().get(0)).getAction();
        // An entry with no action set adds nothing beyond the parent's selection.
        if (action == null) {
            return arrayList;
        }
        if (action == OfflineOptionEntryAction.Download) {
            // The single file is keyed through getCacheKey with StreamKey(0, 0, 0), the same key
            // getRequiredStreamKeys passes for deletion, so a download and its delete name the
            // same key.
            DownloadRequest.Builder builder = new DownloadRequest.Builder(getCacheKey(new StreamKey(0, 0, 0)), this.sourceUri);
            builder.setMimeType("video/mp4");
            builder.setData(serializedContent);
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public final List getRequiredStreamKeys(OfflineContentOptions offlineContentOptions) {
        ArrayList arrayList = new ArrayList(super.getRequiredStreamKeys(offlineContentOptions));
        OfflineOptionEntryAction action = ((VideoOfflineOptionEntry) offlineContentOptions.getVideoEntries().get(0)).getAction();
        if (action == null) {
            return arrayList;
        }
        // Only Delete adds the key here; a Download action leaves the required list as the parent
        // built it.
        if (action == OfflineOptionEntryAction.Delete) {
            arrayList.add(getCacheKey(new StreamKey(0, 0, 0)));
        }
        return arrayList;
    }

    @Override
    public final DownloadHelper createDownloadHelper(Context context, CacheDataSource.Factory factory) {
        Uri sourceUri = this.sourceUri;
        String downloadType = this.downloadType;
        MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
        mediaItemBuilder.setUri(sourceUri);
        mediaItemBuilder.setMimeType(downloadType);
        MediaItem mediaItem = mediaItemBuilder.build();
        // localConfiguration is set because the builder was given a URI; the check that follows
        // throws IllegalArgumentException for any other inferred content type.
        MediaItem.LocalConfiguration localConfiguration = mediaItem.localConfiguration;
        // only progressive content (type 4) is accepted here
        Assertions.checkArgument(Util.inferContentTypeForUriAndMimeType(localConfiguration.uri, localConfiguration.mimeType) == 4);
        DefaultTrackSelector.Parameters defaultParameters = new DefaultTrackSelector.Parameters.Builder(context).build();
        DefaultTrackSelector.Parameters.Builder parametersBuilder = defaultParameters.buildUpon();
        // The context's default parameters are forced to the highest supported bitrate and are not
        // limited to the device's audio channel count.
        parametersBuilder.setForceHighestSupportedBitrate(true);
        parametersBuilder.setConstrainAudioChannelCountToDeviceCapabilities(false);
        return DownloadHelper.forMediaItem(mediaItem, parametersBuilder.build(), null, null);
    }

    @Override
    public final void applyTrackStates(h_2[] trackEntries) {
        // Entries apply in order, so when several set the same state the last one wins; an entry
        // whose a is a b_2 instance sets thumbnailState, any other sets videoState.
        for (h_2 trackEntry : trackEntries) {
            boolean isThumbnail = false;
            if (trackEntry.a instanceof b_2) {
                this.thumbnailState = OfflineStateMapper.mapDownloadState(trackEntry.b);
                isThumbnail = true;
            }
            if (!isThumbnail) {
                this.videoState = OfflineStateMapper.mapDownloadState(trackEntry.b);
            }
        }
    }

    @Override
    public final void onDownloadChanged(Download download) {
        // The parent handles the change first; only the state matching the request's MIME type is
        // then updated, and other MIME types leave both states and the listener untouched.
        super.onDownloadChanged(download);
        DownloadRequest downloadRequest = download.request;
        boolean changed = false;
        int state = download.state;
        if (MediaTimeUtils.equalsNullSafe(downloadRequest.mimeType, "video/mp4")) {
            // resolveOfflineState derives the new state from the previous one and the media3
            // download state; changed records whether that moved it.
            OfflineOptionEntryState newState = OfflineStateMapper.resolveOfflineState(this.videoState, state);
            changed = newState != this.videoState;
            this.videoState = newState;
        } else if (MediaTimeUtils.equalsNullSafe(downloadRequest.mimeType, "text/vtt")) {
            OfflineOptionEntryState previousState = this.thumbnailState;
            this.thumbnailState = OfflineStateMapper.resolveOfflineState(previousState, state);
            changed = this.thumbnailState != previousState;
        }
        // 3 is the completed download state
        if (changed && state != 3) {
            // An unset listener skips the notification, and a download in state 3 never triggers
            // onResumed even when its state changed.
            OfflineEventListener offlineEventListener = this.listener;
            if (offlineEventListener != null) {
                offlineEventListener.onResumed();
            }
        }
    }

    @Override
    public final void onDownloadRemoved(Download download) {
        super.onDownloadRemoved(download);
        DownloadRequest downloadRequest = download.request;
        OfflineOptionEntryState offlineOptionEntryState = OfflineOptionEntryState.NotDownloaded;
        // Removing the video download clears thumbnailState too, removing the text/vtt download
        // clears only thumbnailState, and other MIME types change nothing.
        if (MediaTimeUtils.equalsNullSafe(downloadRequest.mimeType, "video/mp4")) {
            this.thumbnailState = offlineOptionEntryState;
            this.videoState = offlineOptionEntryState;
        } else if (MediaTimeUtils.equalsNullSafe(downloadRequest.mimeType, "text/vtt")) {
            this.thumbnailState = offlineOptionEntryState;
        }
    }

    @Override
    public final void initialize() {
        // Only videoState is reset; thumbnailState keeps whatever value it had.
        this.videoState = OfflineOptionEntryState.NotDownloaded;
    }
}
