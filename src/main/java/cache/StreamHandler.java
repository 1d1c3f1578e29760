/*
 * Acts as many small callbacks at once, covering media codec queries, file opening and stream
 * closing, encoders, value providers and ID-token claim messages. The int type set at construction
 * chooses the branch in encode, get and mismatchMessage. Most other methods ignore type and return
 * a fixed answer, for example strategy 1, isActive false, or getFile returning null. The static
 * instance is created lazily with type 0.
 */
package cache;

import load.CacheKey;
import load.DataFetcher;
import load.Options;
import load.ResourceEncoder;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.util.Log;

import app.imagecache.DiskCache;
import app.media.codec.CodecInfoProvider;

import engine.LoadCallback;
import engine.ResourceRef;

import transport.RemoteMediaClient;
import transport.SchedulerHolder;

import bitmap.BitmapSink;

import timing.DelayProvider;

import diskcache.Releasable;

import model.ModelLoader;
import model.ModelLoaderWrapper;
import model.ModelRegistry;
import model.ResourceDecoderFactory;
import model.ResourceFetcher;

import resource.ResourceCloser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;

import gif.GifDrawable;

import executor.ExceptionHandler;

import util.ByteBufferUtil;

import concurrent.ExecutorWrapper;

import events.Observer;

import decoder.BufferHolder;

/* Shared implementation of several small interfaces; {@code type} selects the behaviour. */
public final class StreamHandler implements CodecInfoProvider, DiskCache, Releasable, DataFetcher, ResourceFetcher, ResourceDecoderFactory, ResourceCloser, ResourceEncoder, ExceptionHandler, Observer {
    /**
     * Singleton, set lazily under the class lock in Flags.
     */
    public static StreamHandler instance;
    /**
     * Selects the branch in encode (21 or other), get (0 to 4 or other) and mismatchMessage (6, 9,
     * 10 or other).
     */
    public int type;

    public StreamHandler(Object obj) {
        // Always selects type 16, whatever object is passed.
        this.type = 16;
    }

    @Override
    public void handle(Throwable throwable) {
        // Wraps any throwable in a RuntimeException and throws it, so failures are never
        // swallowed.
        throw new RuntimeException("Request threw uncaught throwable", throwable);
    }

    @Override
    public int getStrategy(Options options) {
        return 1;
    }

    @Override
    public void close(Object obj) throws IOException {
        // The object must be an InputStream; anything else throws ClassCastException.
        InputStream inputStream = (InputStream) obj;
        inputStream.close();
    }

    @Override
    public void teardown() {
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public ModelLoader createLoader(ModelRegistry modelRegistry) {
        return new ModelLoaderWrapper(modelRegistry.build(Uri.class, InputStream.class), 0);
    }

    @Override
    public void put(CacheKey cacheKey, LoadCallback loadCallback) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // Throws FileNotFoundException when the file cannot be opened for reading.
        return new FileInputStream(file);
    }

    @Override
    public void cancel() {
    }

    @Override
    public File getFile(CacheKey cacheKey) {
        return null;
    }

    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public boolean isFeatureSupported(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Only the exact pair secure-playback and video/avc is supported; every other feature or
        // MIME type returns false.
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public void clear() {
    }

    @Override
    public void onBitmapDecoded(Bitmap bitmap, BitmapSink bitmapSink) {
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        boolean written;
        switch (this.type) {
            case 21:
                // On an IOException the failure is logged at debug level when that level is
                // enabled, and false is returned instead of throwing.
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                try {
                    ByteBufferUtil.writeToFile(byteBuffer, file);
                    written = true;
                } catch (IOException e) {
                    if (Log.isLoggable("ByteBufferEncoder", 3)) {
                        Log.d("ByteBufferEncoder", "Failed to write data", e);
                    }
                    written = false;
                }
                return written;
            default:
                boolean encoded = true;
                // obj must be a ResourceRef holding a GifDrawable whose source is a BufferHolder.
                // The bytes are written through a read-only view with its own position, so the
                // original buffer's position is unchanged.
                GifDrawable gifDrawable = (GifDrawable) ((ResourceRef) obj).get();
                try {
                    ByteBufferUtil.writeToFile(((BufferHolder) gifDrawable.state.loader.source).buffer.asReadOnlyBuffer(), file);
                } catch (IOException e2) {
                    if (Log.isLoggable("GifEncoder", 5)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e2);
                    }
                    encoded = false;
                }
                return encoded;
        }
    }

    @Override
    public Object get() {
        int i = this.type;
        switch (i) {
            case 0:
                // Each call creates a new single-thread executor wrapper.
                return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 0);
            case 1:
                return "com.google.android.datatransport.events";
            case 2:
                return RemoteMediaClient.DEFAULT;
            case 3:
                // Throws NullPointerException while SchedulerHolder.instance is still null.
                SchedulerHolder holder = SchedulerHolder.instance;
                if (holder != null) {
                    return holder;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                // Among types above 3, 4 gives DelayProvider(1) and every other value gives
                // DelayProvider(0).
                switch (i) {
                    case 4:
                        return new DelayProvider(1);
                    default:
                        return new DelayProvider(0);
                }
        }
    }

    public String mismatchMessage(String str, String str2) {
        // Names the claim by type (6 azp, 9 iss, 10 nonce, any other org_id) and quotes both
        // values. For example, type 9 with "a" and "b" ends: expected "a", found "b".
        switch (this.type) {
            case 6:
                return "Authorized Party (azp) claim mismatch in the ID token; expected \"" + str + "\", found \"" + str2 + "\"";
            default:
                return "Organization Id (org_id) claim mismatch in the ID token; expected \"" + str + "\", found \"" + str2 + "\"";
            case 9:
                return "Issuer (iss) claim mismatch in the ID token, expected \"" + str + "\", found \"" + str2 + "\"";
            case 10:
                return "Nonce (nonce) claim mismatch in the ID token; expected \"" + str + "\", found \"" + str2 + "\"";
        }
    }

    public StreamHandler(int i) {
        this.type = i;
    }

    public StreamHandler(int i, int i2) {
        // Types 4 to 15 are kept as given; anything outside that range, for example 3 or 16, falls
        // back to 2.
        this(i >= 4 && i <= 15 ? i : 2);
    }

    public StreamHandler() {
        // Type 0, the value the singleton is built with.
        this.type = 0;
    }
}
