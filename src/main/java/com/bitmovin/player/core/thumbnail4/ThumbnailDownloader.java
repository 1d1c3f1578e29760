/*
 * Downloads the images of a WebVTT thumbnail track for offline use, as a media3 Downloader.
 * download parses the track through the download data source, maps each distinct image URI to a
 * numbered local path, and writes a VTT whose cues point at those paths. It then streams each
 * image that is not yet on disk into cacheSink and reports progress as a percent of distinct
 * images. remove reparses the track through the removal data source, deletes the image files, the
 * VTT and its folder, and drops the track from the cache. cancel only sets a flag that download
 * checks.
 */
package com.bitmovin.player.core.thumbnail4;

import android.net.Uri;
import android.util.Pair;

import com.bitmovin.media3.datasource.DataSpec;
import com.bitmovin.media3.datasource.cache.CacheDataSource;
import com.bitmovin.media3.exoplayer.offline.Downloader;
import com.bitmovin.media3.exoplayer.upstream.ParsingLoadable;
import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.internal.ThumbnailHelper;
import com.bitmovin.player.core.util.MediaTimeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThumbnailDownloader implements Downloader {
    /**
     * Set by cancel and polled by download before each image and between reads.
     */
    public final AtomicBoolean cancelled;
    public final CacheDataSink cacheSink;
    public final CacheDataSource cacheReadSource;
    public final CacheDataSource cacheWriteSource;
    /**
     * Volatile progress counters read when progress is reported; every increment happens inside
     * synchronized(this).
     */
    public volatile long bytesDownloaded;
    /**
     * Stays -1 until getPendingThumbnails counts distinct image URIs; while it is -1, progress is
     * reported as -1.
     */
    public volatile int contentLength;
    public volatile int downloadedCount;
    public final File file;
    /**
     * Parent folder of file plus "thn-"; registerTempFile appends a counter, giving paths such as
     * .../thn-0 and .../thn-1.
     */
    public final String tempFilePrefix;
    /**
     * Set by getPendingThumbnails; download then reads it to write the VTT, so it is null until
     * that call.
     */
    public List thumbnails;
    public final Uri uri;

    static {
        ip.b_2.e("d");
    }

    public ThumbnailDownloader(Uri uri2, File file2, CacheDataSource.Factory factory) {
        uri = uri2;
        file = file2;
        File parentFile = file2.getParentFile();
        tempFilePrefix = new File(parentFile, "thn-").toString();
        // remove uses only the removal source; download and getPendingThumbnails use only the
        // download source.
        cacheReadSource = factory.createDataSourceForRemovingDownload();
        cacheWriteSource = factory.createDataSourceForDownloading();
        cacheSink = new CacheDataSink();
        contentLength = -1;
        cancelled = new AtomicBoolean();
    }

    /**
     * Builds the spec for the track itself, so loading in download and remove and the cache key in
     * remove all use the same spec.
     */
    public static DataSpec createDataSpec(Uri uri) {
        DataSpec.Builder builder = new DataSpec.Builder();
        builder.setUri(uri);
        builder.setFlags(1);
        return builder.build();
    }

    // Returns (thumbnail image URI, local file path) pairs for images not yet on disk.
    public final ArrayList<Pair<String, String>> getPendingThumbnails() throws IOException {
        CacheDataSource cacheDataSource = this.cacheWriteSource;
        Uri uri2 = this.uri;
        ThumbnailListParser thumbnailListParser = new ThumbnailListParser();
        DataSpec dataSpec = createDataSpec(uri2);
        // load runs synchronously on the calling thread and throws IOException if reading or
        // parsing fails, which then propagates out of download.
        ParsingLoadable parsingLoadable = new ParsingLoadable<>(cacheDataSource, dataSpec, 10004, thumbnailListParser);
        parsingLoadable.load();
        List thumbnails = (List) parsingLoadable.getResult();
        this.thumbnails = thumbnails;
        // contentLength counts unique image URIs, since only those are downloaded.
        this.downloadedCount = 0;
        this.bytesDownloaded = 0;
        List thumbnails2 = this.thumbnails;
        HashMap hashMap = new HashMap();
        Iterator it = thumbnails2.iterator();
        while (it.hasNext()) {
            // Cues that share an image URI map to one path, so three cues over two distinct URIs
            // give contentLength 2.
            registerTempFile(hashMap, (Thumbnail) it.next());
        }
        this.contentLength = hashMap.size();
        Iterator<Map.Entry<String, String>> it2 = hashMap.entrySet().iterator();
        while (it2.hasNext()) {
            // Images whose file already exists count as done and leave the map, so a resumed
            // download fetches only the rest and its progress starts above zero.
            if (new File(it2.next().getValue()).exists()) {
                synchronized (this) {
                    this.downloadedCount++;
                }
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being iterated.
                it2.remove();
            }
        }
        MediaTimeUtils mediaTimeUtils = MediaTimeUtils.INSTANCE;
        ArrayList<Pair<String, String>> arrayList = new ArrayList<>(hashMap.size());
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) hashMap.entrySet()) {
            arrayList.add(Pair.create(entry.getKey(), entry.getValue()));
        }
        return arrayList;
    }

    /**
     * Gives a URI the next index only the first time it is seen, so indices follow first
     * appearance: URIs a, b, a become thn-0, thn-1. remove and toLocalThumbnails rebuild the map
     * from a fresh map and the same cue order, so they get the same paths as long as the track
     * parses to the same cues.
     */
    public final void registerTempFile(HashMap hashMap, Thumbnail thumbnail) {
        if (!hashMap.containsKey(thumbnail.uri.toString())) {
            String str = tempFilePrefix + hashMap.size();
            hashMap.put(thumbnail.uri.toString(), str);
        }
    }

    public final ArrayList<Thumbnail> toLocalThumbnails(List<Thumbnail> list) {
        ArrayList<Thumbnail> arrayList = new ArrayList<>();
        HashMap hashMap = new HashMap();
        for (Thumbnail thumbnail : list) {
            registerTempFile(hashMap, thumbnail);
            arrayList.add(ThumbnailHelper.withUri(thumbnail, Uri.parse("file://" + ((String) hashMap.get(thumbnail.uri.toString())))));
        }
        return arrayList;
    }

    @Override
    public final void cancel() {
        cancelled.set(true);
    }

    @Override
    public final void download(Downloader.ProgressListener progressListener) throws IOException, InterruptedException {
        float f;
        // Must run first, because it loads this.thumbnails, which the VTT step below reads.
        ArrayList pendingThumbnails = getPendingThumbnails();
        // 128 KiB copy buffer reused for every image.
        byte[] bArr = new byte[131072];
        this.file.getParentFile().mkdirs();
        this.file.createNewFile();
        // The whole VTT is written before any image is fetched, replacing earlier contents because
        // append is false.
        ThumbnailVttWriter.writeVtt(new FileOutputStream(this.file, false), toLocalThumbnails(this.thumbnails));
        for (int i = 0; i < pendingThumbnails.size(); i++) {
            AtomicBoolean atomicBoolean = cancelled;
            // Checked before each image; Thread.interrupted also clears the thread's interrupt
            // flag.
            if (Thread.interrupted() || (atomicBoolean != null && atomicBoolean.get())) {
                throw new InterruptedException();
            }
            try {
                DataSpec dataSpec = new DataSpec(Uri.parse((String) ((Pair) pendingThumbnails.get(i)).first));
                DataSpec dataSpec2 = new DataSpec(Uri.parse((String) ((Pair) pendingThumbnails.get(i)).second));
                this.cacheWriteSource.open(dataSpec);
                this.cacheSink.open(dataSpec2);
                while (true) {
                    // read returns -1 at end of input, which ends this image.
                    int read = this.cacheWriteSource.read(bArr, 0, bArr.length);
                    if (read == -1) {
                        break;
                    }
                    AtomicBoolean atomicBoolean2 = cancelled;
                    // Checked again between reads, so a large image can be stopped partway.
                    if (Thread.interrupted() || (atomicBoolean2 != null && atomicBoolean2.get())) {
                        throw new InterruptedException();
                    }
                    this.cacheSink.write(bArr, 0, read);
                    synchronized (this) {
                        this.bytesDownloaded += read;
                        if (progressListener != null) {
                            long j = this.bytesDownloaded;
                            int i2 = this.contentLength;
                            int i3 = this.downloadedCount;
                            // The percent counts finished images, not bytes: contentLength 4 with
                            // downloadedCount 1 gives 25.0, contentLength 0 gives 100, and -1
                            // gives -1. The first argument, -1, reports the byte total as unknown.
                            if (i2 == -1 || i3 == -1) {
                                f = -1.0f;
                            } else {
                                f = i2 == 0 ? 100.0f : (((float) i3) * 100.0f) / ((float) i2);
                            }
                            progressListener.onProgress(-1, j, f);
                        }
                    }
                }
                synchronized (this) {
                    // The image counts only after its last read, so progress reported during its
                    // reads does not include it yet.
                    this.downloadedCount++;
                    if (progressListener != null) {
                        long j2 = this.bytesDownloaded;
                        int i4 = this.contentLength;
                        int i5 = this.downloadedCount;
                        float f2 = (i4 == -1 || i5 == -1) ? -1.0f : i4 == 0 ? 100.0f : (((float) i5) * 100.0f) / ((float) i4);
                        progressListener.onProgress(-1, j2, f2);
                    }
                }
            } finally {
                // Closes sink and source after every image, also on cancel or failure, so the next
                // image can reopen them.
                this.cacheSink.close();
                this.cacheWriteSource.close();
            }
        }
    }

    @Override
    public final void remove() {
        File file2 = this.file;
        Uri uri2 = this.uri;
        CacheDataSource cacheDataSource = this.cacheReadSource;
        try {
            ThumbnailListParser thumbnailListParser = new ThumbnailListParser();
            DataSpec dataSpec = createDataSpec(uri2);
            ParsingLoadable parsingLoadable = new ParsingLoadable<>(cacheDataSource, dataSpec, 10004, thumbnailListParser);
            parsingLoadable.load();
            List thumbnails2 = (List) parsingLoadable.getResult();
            HashMap hashMap = new HashMap();
            Iterator it = thumbnails2.iterator();
            while (it.hasNext()) {
                registerTempFile(hashMap, (Thumbnail) it.next());
            }
            Iterator it2 = hashMap.entrySet().iterator();
            while (it2.hasNext()) {
                new File((String) ((Map.Entry) it2.next()).getValue()).delete();
            }
            file2.delete();
            file2.getParentFile().delete();
        } catch (IOException unused) {
        } finally {
            // Uses the key derived from createDataSpec, the same spec used for loading, so it
            // names the track's cache entry.
            cacheDataSource.getCache().removeResource(cacheDataSource.getCacheKeyFactory().buildCacheKey(createDataSpec(uri2)));
        }
    }
}
