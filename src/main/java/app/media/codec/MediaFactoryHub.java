/*
 * Collects many unrelated single-method callbacks in one class, and the kind passed to the
 * constructor decides which behaviour each shared method performs. Its parts build media
 * extractors and chunk extractors, rebuild track groups and selection overrides from Bundles,
 * score codecs, and parse crash-report models from a JsonReader. Other parts encode reports to
 * bytes, forward storage progress and pause events to the shared EventEmitter, hand out UAirship
 * components, and look up extractor constructors by reflection. No method writes a field, so an
 * instance carries nothing between calls beyond its kind. Callers must build the instance with the
 * kind its method expects, because several methods cast their argument to the type that kind
 * assumes and throw ClassCastException otherwise.
 */
package app.media.codec;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.core.util.Supplier;

import com.bitmovin.media3.common.Bundleable;
import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.common.MimeTypes;
import com.bitmovin.media3.common.TrackGroup;
import com.bitmovin.media3.common.util.Assertions;
import com.bitmovin.media3.common.util.BundleableUtil;
import com.bitmovin.media3.common.util.Consumer;
import com.bitmovin.media3.common.util.ListenerSet;
import com.bitmovin.media3.exoplayer.analytics.AnalyticsListener;
import com.bitmovin.media3.exoplayer.analytics.PlayerId;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecInfo;
import com.bitmovin.media3.exoplayer.mediacodec.MediaCodecUtil;
import com.bitmovin.media3.exoplayer.offline.DownloadHelper;
import com.bitmovin.media3.exoplayer.source.LoadEventInfo;
import com.bitmovin.media3.exoplayer.source.MediaLoadData;
import com.bitmovin.media3.exoplayer.source.MediaParserExtractorAdapter;
import com.bitmovin.media3.exoplayer.source.ProgressiveMediaExtractor;
import com.bitmovin.media3.exoplayer.source.TrackGroupArray;
import com.bitmovin.media3.exoplayer.source.chunk.BundledChunkExtractor;
import com.bitmovin.media3.exoplayer.source.chunk.ChunkExtractor;
import com.bitmovin.media3.exoplayer.source.chunk.MediaParserChunkExtractor;
import com.bitmovin.media3.exoplayer.trackselection.DefaultTrackSelector;
import com.bitmovin.media3.exoplayer.trackselection.TrackSelector;
import com.bitmovin.media3.extractor.DefaultExtractorsFactory;
import com.bitmovin.media3.extractor.DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier;
import com.bitmovin.media3.extractor.Extractor;
import com.bitmovin.media3.extractor.ExtractorsFactory;
import com.bitmovin.media3.extractor.TrackOutput;
import com.bitmovin.media3.extractor.metadata.id3.Id3Decoder;
import com.bitmovin.media3.extractor.mkv.MatroskaExtractor;
import com.bitmovin.media3.extractor.mp4.FragmentedMp4Extractor;
import com.bitmovin.media3.extractor.wav.WavExtractor;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.QueueThreadExceptionHandler;
import com.google.firebase.storage.w_2;
import com.swmansion.reanimated.ReanimatedMessageQueueThreadBase;
import com.urbanairship.UAirship;
import com.urbanairship.actions.WalletLoadingActivity;

import silence.TrackSelectionActions;

import app.core.ModelBuilder;
import app.core.ReportComponents;
import app.core.ReportSerialization;
import app.common.ApiHelper;
import app.airship.bridge.AirshipModule;
import app.airship.bridge.AirshipModuleProvider;
import analytics.event.EventHolder;
import tasks.TaskProvider;
import tasks.PendingTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import consumers.ValueConsumer;

import reportmodel.CrashReport;

import serialization.JsonEncoding;
import crashreport.JsonObjectParser;
import crashreport.ReportJsonTransform;
import transforms.Transformer;
import factories.ObjectFactory;
import network.HeaderLookup;
import network.ResponseParser;
import suppliers.ValueSupplier;
import strings.StringHolder;
import httpresult.HeadersResult;
import rollout.VariantBuilder;
import buildinfo.InfoBuilder;
import components.DefaultComponent;
import storagebridge.PausedListener;
import storagebridge.ProgressListener;
import storagebridge.StorageEvent;
import storagebridge.StorageTask;
import storagebridge.StorageTaskBase;
import events.EventEmitter;
import ip.Logger2;
import airshipservice.AirshipService;
import airshipservice.AirshipServiceProvider;

/**
 * Kinds read by the methods below: apply 9 and 12, d 15, e 5, parseResponse 24, parse 0 to 7, i 4,
 * invoke 0 and 1, k 13, b and createExtractors 11, provide 10, get 18 to 22, and a() 9. In each
 * switch the default branch serves every other kind.
 */
public final class MediaFactoryHub implements CodecScorer, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, Consumer, Bundleable.Creator, ChunkExtractor.Factory, DefaultExtractorsFactory$ExtensionLoader$ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, com.bitmovin.player.core.r.k_2, com.bitmovin.player.core.r.f_2.a_2, JsonObjectParser, Transformer, TaskProvider, w_2, QueueThreadExceptionHandler, Function, ObjectFactory, Supplier, ValueConsumer, ValueSupplier, HeaderLookup, ResponseParser, ListenerSet.Event {
    // Selects which of the merged implementations this instance provides.
    public final int kind;

    public MediaFactoryHub(int i) {
        this.kind = i;
    }

    /**
     * Keeps only i as the kind; the event time, load info and load data arguments are not stored.
     */
    public MediaFactoryHub(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.kind = i;
    }

    @Override
    public void a(String str) {
        Logger2 logger = com.bitmovin.player.core.p1.r_2.a;
    }

    /**
     * obj must be a TrackSelectionActions, whose resource is released. Any other type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((TrackSelectionActions) obj).resource.release();
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 9 and 12 serialize crash data to bytes. Every other kind wraps obj, which must be
        // a String, in a StringHolder.
        switch (this.kind) {
            case 9:
                // getClass() here only forces a NullPointerException when JsonEncoding.instance is
                // null.
                JsonEncoding.instance.getClass();
                // The JSON text produced by the report encoder is turned into UTF-8 bytes.
                return ReportJsonTransform.encoder.encode((CrashReport) obj).getBytes(Charset.forName("UTF-8"));
            case 12:
                EventHolder eventHolder = (EventHolder) obj;
                eventHolder.getClass();
                ApiHelper apiHelper = ReportSerialization.encoder;
                apiHelper.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // An IOException from the encoder is dropped. The caller then receives whatever
                // bytes reached the stream before the failure, which may be none.
                try {
                    apiHelper.encode(eventHolder, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            default:
                return new StringHolder((String) obj);
        }
    }

    @Override
    public Extractor[] b(Uri uri, Map map) {
        // uri and the map are not read. Both branches defer to createExtractors, where kind 11
        // yields no extractors and any other kind yields a single WavExtractor.
        switch (this.kind) {
            case 11:
                return createExtractors();
            default:
                return createExtractors();
        }
    }

    @Override
    public void c() {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.n;
    }

    @Override
    public Object create() {
        return new DefaultComponent();
    }

    @Override
    public boolean d(int i, int i2, int i3, int i4, int i5) {
        // Kind 15 accepts nothing. Otherwise i2, i3, i4 must be 67, 79, 77 with i5 equal to 77, or
        // 77, 76, 76 with i5 equal to 84, and i equal to 2 waives the i5 check. For example, (3,
        // 67, 79, 77, 77) and (2, 67, 79, 77, 0) pass, while (3, 67, 79, 77, 0) fails.
        switch (this.kind) {
            case 15:
                return false;
            default:
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
        }
    }

    @Override
    public ChunkExtractor e(int i, Format format, boolean z, ArrayList arrayList, TrackOutput trackOutput, PlayerId playerId) {
        // Both kinds return null when MimeTypes.m is true for format.z0, so callers must handle a
        // missing extractor.
        switch (this.kind) {
            case 5:
                MediaFactoryHub mediaFactoryHub = BundledChunkExtractor.y0;
                String str = format.z0;
                if (!MimeTypes.m(str)) {
                    // MimeTypes.l being true selects MatroskaExtractor(1). Otherwise a
                    // FragmentedMp4Extractor gets flags 4 when z is true and 0 when false, plus
                    // the caller's arrayList and trackOutput.
                    Extractor mediaParserChunkExtractor2 = MimeTypes.l(str) ? new MatroskaExtractor(1) : new FragmentedMp4Extractor(z ? 4 : 0, null, null, arrayList, trackOutput);
                    // The chosen extractor is wrapped together with the track index i and the
                    // format.
                    return new BundledChunkExtractor(mediaParserChunkExtractor2, i, format);
                }
                break;
            default:
                if (!MimeTypes.m(format.z0)) {
                    // Every kind other than 5 builds a MediaParserChunkExtractor, which receives
                    // playerId rather than trackOutput.
                    return new MediaParserChunkExtractor(i, format, arrayList, playerId);
                }
                break;
        }
        return null;
    }

    @Override
    public int score(Object obj) {
        Pattern pattern = MediaCodecUtil.a;
        // Returns 1 when the entry's a_5 starts with "OMX.google" and 0 otherwise.
        // CodecScoreComparator subtracts these scores, so such entries sort before all others and
        // entries within each group compare equal.
        return ((MediaCodecInfo) obj).a_5.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public Object parseResponse(int i, String str, LinkedHashMap linkedHashMap) {
        // Kind 24 uses integer division to catch any status from 300 to 399: 302 / 100 = 3, but
        // 404 / 100 = 4. For those statuses it returns the header stored under the exact key
        // "Location", or null if that key is absent; str is not read.
        switch (this.kind) {
            case 24:
                int i2 = WalletLoadingActivity.f0;
                if (i / 100 == 3) {
                    return (String) linkedHashMap.get("Location");
                }
                return null;
            default:
                // Other kinds pass the whole header map to a HeadersResult, whatever the status.
                return new HeadersResult(linkedHashMap);
        }
    }

    @Override
    public String get(String str) {
        return null;
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        // Each kind reads one JSON value from jsonReader. Kinds 0, 4, 5 and 6 walk an object key
        // by key, consume its closing brace and build a model, while the rest delegate to
        // ReportJsonTransform.
        switch (this.kind) {
            case 0:
                // Kind 0 builds a rollout assignment from parameterKey, templateVersion,
                // rolloutVariant and parameterValue. Any other key is skipped, so extra fields do
                // not stop parsing.
                ModelBuilder modelBuilder = new ModelBuilder(17);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    nextName.getClass();
                    // 65535 matches no case in the second switch, so a key not listed above lands
                    // in default and its value is skipped.
                    char c = 65535;
                    switch (nextName) {
                        case "parameterKey":
                            c = 0;
                            break;
                        case "templateVersion":
                            c = 1;
                            break;
                        case "rolloutVariant":
                            c = 2;
                            break;
                        case "parameterValue":
                            c = 3;
                            break;
                    }
                    switch (c) {
                        case 0:
                            String nextString = jsonReader.nextString();
                            if (nextString != null) {
                                modelBuilder.name = nextString;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterKey");
                            }
                        case 1:
                            // templateVersion is read as a long into label; a non-numeric value
                            // makes nextLong throw.
                            modelBuilder.label = jsonReader.nextLong();
                            break;
                        case 2:
                            // rolloutVariant is a nested object. Only variantId and rolloutId are
                            // copied into the VariantBuilder, and other keys are skipped.
                            VariantBuilder variantBuilder = new VariantBuilder();
                            jsonReader.beginObject();
                            while (jsonReader.hasNext()) {
                                String nextName2 = jsonReader.nextName();
                                nextName2.getClass();
                                if (!nextName2.equals("variantId")) {
                                    if (!nextName2.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        String nextString2 = jsonReader.nextString();
                                        if (nextString2 != null) {
                                            variantBuilder.rolloutId = nextString2;
                                        } else {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    String nextString3 = jsonReader.nextString();
                                    if (nextString3 != null) {
                                        variantBuilder.variantId = nextString3;
                                    } else {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            // Closing the nested object here leaves the reader on the next outer
                            // key, which the outer loop relies on.
                            jsonReader.endObject();
                            modelBuilder.extra = variantBuilder.build();
                            break;
                        case 3:
                            String nextString4 = jsonReader.nextString();
                            if (nextString4 != null) {
                                modelBuilder.value = nextString4;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterValue");
                            }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                // Consuming the closing brace before building leaves the reader just past this
                // object for the caller.
                jsonReader.endObject();
                return modelBuilder.buildRolloutAssignment();
            // Kinds 1 and 2 both read through parseEntry, and kind 3 reads through parseElement.
            case 1:
                return ReportJsonTransform.parseEntry(jsonReader);
            case 2:
                return ReportJsonTransform.parseEntry(jsonReader);
            case 3:
                return ReportJsonTransform.parseElement(jsonReader);
            case 4:
                // Kind 4 copies libraryName, arch and buildId as strings and skips every other
                // key.
                InfoBuilder infoBuilder = new InfoBuilder(0);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName3 = jsonReader.nextName();
                    nextName3.getClass();
                    char c2 = 65535;
                    // The key's hashCode only narrows the candidates; equals then confirms the
                    // match, so a different key with the same hash still falls through to
                    // skipValue.
                    switch (nextName3.hashCode()) {
                        case -609862170:
                            if (nextName3.equals("libraryName")) {
                                c2 = 0;
                                break;
                            }
                            break;
                        case 3002454:
                            if (nextName3.equals("arch")) {
                                c2 = 1;
                                break;
                            }
                            break;
                        case 230943785:
                            if (nextName3.equals("buildId")) {
                                c2 = 2;
                                break;
                            }
                            break;
                    }
                    if (c2 == 0) {
                        String nextString5 = jsonReader.nextString();
                        if (nextString5 != null) {
                            infoBuilder.libraryName = nextString5;
                        } else {
                            throw new NullPointerException("Null libraryName");
                        }
                    } else if (c2 == 1) {
                        String nextString6 = jsonReader.nextString();
                        if (nextString6 != null) {
                            infoBuilder.arch = nextString6;
                        } else {
                            throw new NullPointerException("Null arch");
                        }
                    } else if (c2 != 2) {
                        jsonReader.skipValue();
                    } else {
                        String nextString7 = jsonReader.nextString();
                        if (nextString7 != null) {
                            infoBuilder.buildId = nextString7;
                        } else {
                            throw new NullPointerException("Null buildId");
                        }
                    }
                }
                jsonReader.endObject();
                return infoBuilder.build();
            case 5:
                // Kind 5 builds a thread: frames become a list, name a string, and importance an
                // int stored as priority.
                ApiHelper threadBuilder = new ApiHelper(9);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName4 = jsonReader.nextName();
                    nextName4.getClass();
                    char c3 = 65535;
                    switch (nextName4.hashCode()) {
                        case -1266514778:
                            if (nextName4.equals("frames")) {
                                c3 = 0;
                                break;
                            }
                            break;
                        case 3373707:
                            if (nextName4.equals("name")) {
                                c3 = 1;
                                break;
                            }
                            break;
                        case 2125650548:
                            if (nextName4.equals("importance")) {
                                c3 = 2;
                                break;
                            }
                            break;
                    }
                    if (c3 == 0) {
                        // The kind-7 instance passed here has a parse method that reads through
                        // ReportJsonTransform.parseFrame.
                        List d = ReportJsonTransform.parseArray(jsonReader, new MediaFactoryHub(7));
                        if (d != null) {
                            threadBuilder.items = d;
                        } else {
                            throw new NullPointerException("Null frames");
                        }
                    } else if (c3 == 1) {
                        String nextString8 = jsonReader.nextString();
                        if (nextString8 != null) {
                            threadBuilder.name = nextString8;
                        } else {
                            throw new NullPointerException("Null name");
                        }
                    } else if (c3 != 2) {
                        jsonReader.skipValue();
                    } else {
                        threadBuilder.priority = jsonReader.nextInt();
                    }
                }
                jsonReader.endObject();
                return threadBuilder.buildThread();
            case 6:
                // Kind 6 builds a binary image. size and baseAddress are read as longs, and uuid
                // arrives Base64-encoded.
                ModelBuilder imageBuilder = new ModelBuilder(15);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName5 = jsonReader.nextName();
                    nextName5.getClass();
                    char c4 = 65535;
                    switch (nextName5) {
                        case "name":
                            c4 = 0;
                            break;
                        case "size":
                            c4 = 1;
                            break;
                        case "uuid":
                            c4 = 2;
                            break;
                        case "baseAddress":
                            c4 = 3;
                            break;
                    }
                    if (c4 == 0) {
                        String nextString9 = jsonReader.nextString();
                        if (nextString9 != null) {
                            imageBuilder.name = nextString9;
                        } else {
                            throw new NullPointerException("Null name");
                        }
                    } else if (c4 == 1) {
                        imageBuilder.value = jsonReader.nextLong();
                    } else if (c4 != 2) {
                        if (c4 != 3) {
                            jsonReader.skipValue();
                        } else {
                            imageBuilder.extra = jsonReader.nextLong();
                        }
                    } else {
                        // uuid is decoded with Base64 flags 2 and turned into text with
                        // CrashReport.charset. Malformed Base64 makes Base64.decode throw
                        // IllegalArgumentException.
                        imageBuilder.label = new String(Base64.decode(jsonReader.nextString(), 2), CrashReport.charset);
                    }
                }
                jsonReader.endObject();
                return imageBuilder.buildBinaryImage();
            // Kind 7 and every kind without its own case parse a single frame.
            case 7:
                return ReportJsonTransform.parseFrame(jsonReader);
            default:
                return ReportJsonTransform.parseFrame(jsonReader);
        }
    }

    @Override
    public void handleException(Exception exc) {
        ReanimatedMessageQueueThreadBase.a(exc);
    }

    @Override
    public Bundleable i(Bundle bundle) {
        TrackGroupArray trackGroupArray;
        DefaultTrackSelector.SelectionOverride selectionOverride;
        boolean z = false;
        // Kind 4 rebuilds a TrackGroupArray; every other kind rebuilds a SelectionOverride.
        switch (this.kind) {
            case 4:
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(TrackGroupArray.t0);
                // A Bundle without the group list yields an empty TrackGroupArray rather than
                // null.
                if (parcelableArrayList == null) {
                    trackGroupArray = new TrackGroupArray();
                } else {
                    // Each stored entry becomes a TrackGroup through BundleableUtil.a with the
                    // TrackGroup.w0 creator, and the results are then copied into an array.
                    trackGroupArray = new TrackGroupArray((TrackGroup[]) BundleableUtil.a(TrackGroup.w0, parcelableArrayList).toArray(new TrackGroup[0]));
                }
                return trackGroupArray;
            default:
                // A missing int defaults to -1.
                int i = bundle.getInt(DefaultTrackSelector.SelectionOverride.f0, -1);
                int[] intArray = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.t0);
                int i2 = bundle.getInt(DefaultTrackSelector.SelectionOverride.u0, -1);
                // z is true only when both ints were present and non-negative: group 2 with type 0
                // gives true, while a missing group reads -1 and gives false. The flag goes to
                // Assertions.a before the override is built.
                if (i >= 0 && i2 >= 0) {
                    z = true;
                }
                Assertions.a(z);
                // A Bundle without the int array throws NullPointerException here, before the
                // constructor runs.
                intArray.getClass();
                selectionOverride = new DefaultTrackSelector.SelectionOverride(i, i2, intArray);
                return selectionOverride;
        }
    }

    @Override
    public void invoke(Object obj) {
        // obj must be an AnalyticsListener. Kind 0, kind 1 and every other kind each call a
        // different no-argument method on it.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).h0();
                return;
            case 1:
                ((AnalyticsListener) obj).f0();
                return;
            default:
                ((AnalyticsListener) obj).B0();
                return;
        }
    }

    @Override
    public void j() {
    }

    @Override
    public void k(Object obj, com.google.firebase.storage.r_2 snapshot) {
        // Kind 13 handles progress and every other kind handles pause. In both, the listener's own
        // kind picks download (0) or upload (anything else), which decides the snapshot cast and
        // the map conversion.
        switch (this.kind) {
            case 13:
                // The listener's task is cast to StorageTask. A snapshot whose type does not match
                // the listener's kind throws ClassCastException.
                ProgressListener progressListener = (ProgressListener) (com.google.firebase.storage.j_2) obj;
                int progressKind = progressListener.kind;
                StorageTaskBase progressTask = progressListener.task;
                switch (progressKind) {
                    case 0:
                        StorageTaskBase task = (StorageTask) progressTask;
                        com.google.firebase.storage.c downloadSnapshot = (com.google.firebase.storage.c) snapshot;
                        Log.d("RNFBStorageDownload", "onProgress " + task.reference.toString());
                        WritableMap map = StorageTask.downloadSnapshotToMap(downloadSnapshot);
                        // The event carries the converted snapshot map together with the task's
                        // appName and taskId.
                        EventEmitter.shared.send(new StorageEvent(map, "state_changed", task.appName, task.taskId));
                        return;
                    default:
                        StorageTaskBase task2 = (StorageTask) progressTask;
                        com.google.firebase.storage.x_2 uploadSnapshot = (com.google.firebase.storage.x_2) snapshot;
                        Log.d("RNFBStorageUpload", "onProgress " + task2.reference.toString());
                        WritableMap map2 = StorageTask.uploadSnapshotToMap(uploadSnapshot);
                        EventEmitter.shared.send(new StorageEvent(map2, "state_changed", task2.appName, task2.taskId));
                        return;
                }
            default:
                PausedListener pausedListener = (PausedListener) (com.google.firebase.storage.i_2) obj;
                int pausedKind = pausedListener.kind;
                StorageTaskBase pausedTask = pausedListener.task;
                switch (pausedKind) {
                    case 0:
                        StorageTaskBase task3 = (StorageTask) pausedTask;
                        com.google.firebase.storage.c downloadSnapshot2 = (com.google.firebase.storage.c) snapshot;
                        Log.d("RNFBStorageDownload", "onPaused " + task3.reference.toString());
                        WritableMap map3 = StorageTask.downloadSnapshotToMap(downloadSnapshot2);
                        // Pause events reuse the "state_changed" name used for progress, so the
                        // event name alone does not tell the two apart.
                        EventEmitter.shared.send(new StorageEvent(map3, "state_changed", task3.appName, task3.taskId));
                        return;
                    default:
                        StorageTaskBase task4 = (StorageTask) pausedTask;
                        com.google.firebase.storage.x_2 uploadSnapshot2 = (com.google.firebase.storage.x_2) snapshot;
                        Log.d("RNFBStorageUpload", "onPaused " + task4.reference.toString());
                        WritableMap map4 = StorageTask.uploadSnapshotToMap(uploadSnapshot2);
                        EventEmitter.shared.send(new StorageEvent(map4, "state_changed", task4.appName, task4.taskId));
                        return;
                }
        }
    }

    @Override
    public ProgressiveMediaExtractor l(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    /**
     * Each call builds a new array and, for kinds other than 11, a new WavExtractor, so callers
     * never share an extractor instance.
     */
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 11:
                return new Extractor[0];
            default:
                return new Extractor[]{new WavExtractor()};
        }
    }

    @Override
    public Object provide(PendingTask pendingTask) {
        // pendingTask is not read. Kind 10 returns the boxed Integer 403, and every other kind
        // returns -1.
        switch (this.kind) {
            case 10:
                Object obj = ReportComponents.instance;
                return 403;
            default:
                Object obj2 = ReportComponents.instance;
                return -1;
        }
    }

    @Override
    public Object get() {
        // Every branch reads through UAirship.j() on each call; kinds 18 and 21 both return its
        // field t.
        switch (this.kind) {
            case 18:
                return UAirship.j().t;
            case 19:
                return UAirship.j().k;
            case 20:
                return UAirship.j().l;
            case 21:
                return UAirship.j().t;
            case 22:
                AirshipModule module = UAirship.j().j;
                // Kind 22 and the default each wrap the component together with its dependency in
                // a new provider on every call.
                return new AirshipModuleProvider(module, module.dependency);
            default:
                AirshipService service = UAirship.j().s;
                return new AirshipServiceProvider(service, service.dependency);
        }
    }

    @Override
    public Constructor a() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Kind 9 returns the FLAC extractor's int-taking constructor only when
        // FlacLibrary.isAvailable returns Boolean.TRUE; a false or null result gives null. Any
        // other kind returns the MIDI extractor's no-argument constructor.
        switch (this.kind) {
            case 9:
                int[] values = DefaultExtractorsFactory.f0;
                Constructor constructor = null;
                // The lookups use reflection, so a missing class makes this method throw
                // ClassNotFoundException rather than return null.
                if (Boolean.TRUE.equals(Class.forName("com.bitmovin.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke((Object) null, new Object[0]))) {
                    constructor = Class.forName("com.bitmovin.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(new Class[]{Integer.TYPE});
                }
                return constructor;
            default:
                int[] values2 = DefaultExtractorsFactory.f0;
                return Class.forName("com.bitmovin.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }
}
