/*
 * Suspend lambda that returns the downloader's DownloadHelper, creating and preparing one only
 * when the downloader has none. create copies the captured downloader, media item, media source,
 * track-selector parameters and renderer capabilities into a new instance for each run, and invoke
 * runs that instance with the unit value. The new helper is stored on the downloader before
 * prepare is called, so a later run returns it instead of building another.
 */
package app.download;

import ci.c;

import com.bitmovin.media3.common.MediaItem;
import com.bitmovin.media3.exoplayer.RendererCapabilities;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.source.MediaSource;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.player.core.offline.OfflineDownloader;
import com.google.android.gms.internal.cast.p1_2;

import fn.h_2;

import ln.p_2;

import coroutines.b0_2;

import zm.v_2;

public final class DownloadHelperPreparer extends h_2 implements p_2<Object, Object, Object> {
    public final RendererCapabilities[] $rendererCapabilities;
    public final OfflineDownloader $this_synchronized;
    public final DefaultTrackSelector.Parameters $trackSelectorParameters;
    public final MediaItem $mediaItem;
    public final MediaSource $mediaSource;

    public DownloadHelperPreparer(OfflineDownloader offlineDownloader, MediaItem mediaItem, MediaSource mediaSource, DefaultTrackSelector.Parameters parameters, RendererCapabilities[] rendererCapabilities, dn.d_2 continuation) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        $this_synchronized = offlineDownloader;
        $mediaItem = mediaItem;
        $mediaSource = mediaSource;
        $trackSelectorParameters = parameters;
        $rendererCapabilities = rendererCapabilities;
    }

    @Override
    public final dn.d_2 create(Object obj, dn.d_2 continuation) {
        return new DownloadHelperPreparer($this_synchronized, $mediaItem, $mediaSource, $trackSelectorParameters, $rendererCapabilities, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadHelperPreparer) create((b0_2) obj, (dn.d_2) obj2)).invokeSuspend(v_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OfflineDownloader offlineDownloader = $this_synchronized;
        Object coroutineSingletons = en.a_2.COROUTINE_SUSPENDED;
        // The incoming result goes to p1_2.H before any work; the body has no suspension point.
        p1_2.H(obj);
        DownloadHelper downloadHelper = offlineDownloader.downloadHelper;
        // An existing helper is returned as it is, without comparing it with this run's media item
        // or parameters.
        if (downloadHelper != null) {
            return downloadHelper;
        }
        MediaItem mediaItem = $mediaItem;
        c.r(mediaItem, "mediaItem");
        DefaultTrackSelector.Parameters parameters = $trackSelectorParameters;
        c.r(parameters, "trackSelectorParameters");
        RendererCapabilities[] rendererCapabilities = $rendererCapabilities;
        c.r(rendererCapabilities, "rendererCapabilities");
        OfflineDownloader offlineDownloader2 = offlineDownloader;
        // The renderer capabilities array is wrapped in
        // DownloadHelper.UnreleaseableRendererCapabilitiesList before being handed to the helper.
        DownloadHelper downloadHelper2 = new DownloadHelper(mediaItem, $mediaSource, parameters, new DownloadHelper.UnreleaseableRendererCapabilitiesList(rendererCapabilities));
        offlineDownloader2.downloadHelper = downloadHelper2;
        // The downloader itself is passed to prepare as the callback.
        downloadHelper2.prepare(offlineDownloader);
        return downloadHelper2;
    }
}
