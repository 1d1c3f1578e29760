/*
 * One stateless class implements many unrelated interfaces. It covers a bitmap pool that keeps
 * nothing, a UTF-8 validity check, encoder registration for event records, and listener removal on
 * a remote client. It also parses ChaCha20Poly1305 key parameters, reads a stored value with a
 * fallback, converts a binder to a creator interface, and returns a few fixed results. There are
 * no instance fields, so every instance behaves the same in every method. The static fields only
 * hold instances and flow tokens.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.b5_2;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.e90;
import com.google.android.gms.internal.ads.f3_2;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.hg_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.iw0;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.ro_2;
import com.google.android.gms.internal.ads.zzaeg;
import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.cast.j7_2;
import com.google.android.gms.internal.cast.s5;
import com.google.android.gms.internal.pal.ak_2;
import com.google.android.gms.internal.pal.bk_2;
import com.google.android.gms.internal.pal.he_2;
import com.google.android.gms.internal.pal.hf_2;
import com.google.android.gms.internal.pal.p2;
import com.google.android.gms.internal.pal.r6_2;
import com.google.android.gms.internal.pal.u3_2;
import com.google.android.gms.internal.pal.vd_2;
import com.google.android.gms.internal.pal.vg_2;
import com.google.android.gms.internal.pal.wg_2;
import com.google.android.gms.internal.pal.xg_2;
import com.google.android.gms.internal.pal.zzaqa;

import api.ListenerKey;
import api.ListenerSlot;
import api.RemoteCall;

import castapi.CastModule;

import castclient.CastLogger;
import castclient.CastService;
import castclient.LoggerHolder;

import clients.BaseClient;

import decode.DecodeListener;

import encoding.EncoderRegistry;

import events.AppRecord;
import events.AppRecordEncoder;
import events.CollectionRecord;
import events.CollectionRecordEncoder;
import events.DeviceRecord;
import events.DeviceRecordEncoder;
import events.EventRecord;
import events.EventRecordEncoder;
import events.SessionRecord;
import events.SessionRecordEncoder;
import events.TrackChangeObserver;
import events.TrackChangeObserverEncoder;

import features.Features;

import flow.FlowToken;

import id.ListenerClient;
import id.ListenerEntry;
import id.ListenerRemover;
import id.ParcelUtil;
import id.RegistrationRequest;
import id.ResultCallback;
import id.ServiceProxy;
import id.StatusCallback;
import id.UpdateRequest;

import jsonencoding.JsonEncoderRegistry;

import java.security.GeneralSecurityException;
import java.util.Random;

import random.RandomSource;

import support.StoredValues;

import tasks.TaskCompletionSource;

public class MultiFacade implements BitmapPool, RemoteCall, b5_2, cv, au, e90, iw0, s5, ak_2, DecodeListener, ListenerRemover, vd_2{
    /**
     * Created lazily by getInstance. Because that method is synchronized, concurrent first calls
     * still end up sharing one instance.
     */
    public static MultiFacade instance = null;

    public MultiFacade() {}

    public static synchronized MultiFacade getInstance() {
        if (instance == null) {
            instance = new MultiFacade();
        }
        return instance;
    }

    // Bitmap pool that keeps nothing: bitmaps are always created fresh and recycled on put
    public static final MultiFacade INSTANCE_1 = new MultiFacade();
    /**
     * Nothing is ever pooled, so there is nothing to clear or trim.
     */
    @Override
    public void clearMemory(){
        return;
    }
    @Override
    public void trimMemory(int level){
        return;
    }
    /**
     * Allocates a new bitmap on every call; getDirty does the same, so no bitmap is ever reused.
     */
    @Override
    public Bitmap get(int width, int height, Bitmap.Config config){
        return Bitmap.createBitmap(width, height, config);
    }
    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config){
        return Bitmap.createBitmap(width, height, config);
    }
    /**
     * The bitmap is recycled at once, so the caller must not use it after handing it back.
     */
    @Override
    public void put(Bitmap bitmap){
        bitmap.recycle();
    }

    // Returns whether the first limit bytes form well-formed UTF-8
    public static boolean isValidUtf8(byte[] bytes, int limit) {
        boolean result = false;
        int index;
        // Fast path: skips the leading ASCII run, whose bytes (0 to 127) read as non-negative Java
        // bytes. If it reaches limit, the check at the end returns true.
        for (index = 0; index < limit && bytes[index] >= 0; index++) {}
        int status;
        if (index < limit) {
            // Example: {0x41, 0xC3, 0xA9}. The fast path stops at index 1; the lead -61 is at
            // least -62, and the next byte -87 is at most -65. index becomes 3, which equals
            // limit, so the method returns true.
            while (index < limit) {
                int next = index + 1;
                // status holds the lead byte as a signed value. -62..-33 starts a 2-byte sequence
                // (0xC2..0xDF), -32..-17 a 3-byte one, and -16 and up a 4-byte one.
                status = bytes[index];
                checkSequence: {
                    if (status < 0) {
                        // Continuation bytes (-128..-65) and the overlong leads -64 and -63 fail
                        // the >= -62 test. A valid lead needs one continuation byte, which is any
                        // value at or below -65 (0x80..0xBF).
                        if (status < -32) {
                            if (next >= limit) {
                                // status is negative here, so a 2-byte lead in the last position
                                // returns false.
                                return status == 0 ? true : result;
                            }
                            if (status >= -62) {
                                index = next + 1;
                                if (bytes[next] <= -65) {
                                    continue;
                                }
                            }
                        } else if (status < -16) {
                            // With fewer than two bytes left after a 3-byte lead, the tail goes to
                            // j7_2.a, and only a 0 from it counts as valid.
                            if (next >= limit - 1) {
                                status = j7_2.a(bytes, next, limit);
                                return status == 0 ? true : result;
                            }
                            int third = next + 1;
                            byte second = bytes[next];
                            // The second byte must be a continuation byte. After -32 (0xE0) it
                            // must be at least -96 (0xA0), which rejects overlong forms. After -19
                            // (0xED) it must be below -96, which rejects surrogates.
                            if (second <= -65 && (status != -32 || second >= -96) && (status != -19 || second < -96)) {
                                index = third + 1;
                                if (bytes[third] <= -65) {
                                    continue;
                                }
                            }
                        } else {
                            if (next >= limit - 2) {
                                status = j7_2.a(bytes, next, limit);
                                return status == 0 ? true : result;
                            }
                            int third = next + 1;
                            int second = bytes[next];
                            if (second <= -65) {
                                // Adding 112 and folding in the lead's low bits leaves a zero top
                                // part only when lead and second byte give a code point from
                                // U+10000 to U+10FFFF.
                                second += 112;
                                if (second + (status << 28) >> 30 == 0) {
                                    int fourth = third + 1;
                                    if (bytes[third] <= -65) {
                                        next = fourth + 1;
                                        if (bytes[fourth] <= -65) {
                                            // All four bytes passed; next already points past the
                                            // sequence.
                                            break checkSequence;
                                        }
                                    }
                                }
                            }
                        }
                        // Every failed check lands here and returns false.
                        status = -1;
                        return status == 0 ? true : result;
                    }
                }
                // Moves past a single ASCII byte, or past a whole 4-byte sequence after the break;
                // 2- and 3-byte sequences set index themselves and continue.
                index = next;
            }
        }
        // The loop reached limit without a failure, so the bytes are valid.
        status = 0;
        return status == 0 ? true : result;
    }

    /**
     * Maps six record types to their singleton encoders; the cast requires the registry to be a
     * JsonEncoderRegistry.
     */
    public void configure(EncoderRegistry registry) {
        EventRecordEncoder eventEncoder = EventRecordEncoder.INSTANCE;
        JsonEncoderRegistry builder = (JsonEncoderRegistry) registry;
        builder.register(EventRecord.class, eventEncoder);
        builder.register(SessionRecord.class, SessionRecordEncoder.INSTANCE);
        builder.register(CollectionRecord.class, CollectionRecordEncoder.INSTANCE);
        builder.register(AppRecord.class, AppRecordEncoder.INSTANCE);
        builder.register(DeviceRecord.class, DeviceRecordEncoder.INSTANCE);
        builder.register(TrackChangeObserver.class, TrackChangeObserverEncoder.INSTANCE);
    }

    /**
     * Removes the listener for key under the lock of the client's listener map, then completes the
     * task. It sets false when nothing was registered and true after local cleanup when unregister
     * is false. Otherwise the answer comes through a callback passed to a remote call, and that
     * call is made while the lock is still held.
     */
    public void removeListener(ListenerClient client, ListenerKey key, boolean unregister, TaskCompletionSource completion) {
        synchronized (client.listeners) {
            ListenerEntry entry = (ListenerEntry) client.listeners.remove(key);
            if (entry == null) {
                completion.setResult(Boolean.FALSE);
            } else {
                ListenerSlot slot = entry.registration.getSlot();
                // Clearing the slot detaches the listener locally before any remote answer
                // arrives.
                slot.listener = null;
                slot.key = null;
                if (unregister) {
                    // Clients with the REMOVE_LISTENER feature send an UpdateRequest plus a
                    // separate callback binder under code 89. Other clients send a
                    // RegistrationRequest that carries a StatusCallback, under code 59.
                    if (client.hasFeature(Features.REMOVE_LISTENER)) {
                        i1_2 proxy = (ServiceProxy) client.getService();
                        UpdateRequest request = new UpdateRequest(2, null, entry, null, null, null);
                        Boolean removed = Boolean.TRUE;
                        // The task is not completed here; the callback holds TRUE and the task for
                        // later.
                        ResultCallback callback = new ResultCallback(removed, completion);
                        Parcel parcel = proxy.b0();
                        ParcelUtil.writeParcelable(parcel, request);
                        parcel.writeStrongBinder(callback);
                        proxy.B3(89, parcel);
                    } else {
                        i1_2 proxy = (ServiceProxy) client.getService();
                        Boolean removed = Boolean.TRUE;
                        StatusCallback callback = new StatusCallback(completion, removed);
                        RegistrationRequest request = new RegistrationRequest(2, null, null, entry, null, callback, null);
                        Parcel parcel = proxy.b0();
                        ParcelUtil.writeParcelable(parcel, request);
                        proxy.B3(59, parcel);
                    }
                } else {
                    completion.setResult(Boolean.TRUE);
                }
            }
            return;
        }
    }

    public static final MultiFacade INSTANCE_2 = new MultiFacade();
    public static final MultiFacade INSTANCE_3 = new MultiFacade();
    public static final MultiFacade INSTANCE_4 = new MultiFacade();
    public static final MultiFacade INSTANCE_5 = new MultiFacade();
    public static final MultiFacade INSTANCE_6 = new MultiFacade();
    public static final MultiFacade INSTANCE_7 = new MultiFacade();
    public static final MultiFacade INSTANCE_8 = new MultiFacade();
    public static final MultiFacade INSTANCE_9 = new MultiFacade();
    public static final MultiFacade INSTANCE_10 = new MultiFacade();
    public static final MultiFacade INSTANCE_11 = new MultiFacade();
    public static final MultiFacade INSTANCE_12 = new MultiFacade();
    public static final MultiFacade INSTANCE_13 = new MultiFacade();
    public static final MultiFacade INSTANCE_14 = new MultiFacade();
    public static final MultiFacade INSTANCE_15 = new MultiFacade();
    public static final MultiFacade INSTANCE_16 = new MultiFacade();

    // Parses Tink ChaCha20Poly1305 key parameters
    @Override
    public hf_2 e(com.google.android.gms.internal.pal.g_2 serialization) throws GeneralSecurityException{
        bk_2 marker = xg_2.a_5;
        u3_2 keyData = serialization.b;
        // Rejects serializations whose type URL is not the ChaCha20Poly1305 key type, before
        // parsing anything.
        if (!keyData.y().equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseParameters: ".concat(String.valueOf(keyData.y())));
        }
        try {
            // p2.t may throw zzaqa without declaring it
            if (false) {
                throw (zzaqa) null;
            }
            // Only whether the payload parses matters; a failure surfaces as
            // GeneralSecurityException with the original as its cause.
            p2.t(keyData.x(), r6_2.c);
        } catch (zzaqa e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Parameters failed: ", e);
        }
        // The returned parameters are built from another field of the key data, not from the
        // parsed payload.
        vg_2 parameters = xg_2.a(keyData.w());
        return new wg_2(parameters);
    }

    public static final FlowToken FLOW_0 = new FlowToken(0);
    public static final FlowToken FLOW_1 = new FlowToken(1);

    @Override
    public Object n(ly lyVar) {
        // Reads a stored string from the request's store with argument 2 and, if that gives null,
        // again with argument 4. The result is never null; it falls back to an empty string.
        ro_2 request = (ro_2)lyVar;
        com.google.android.gms.internal.measurement.i1_2 store = (com.google.android.gms.internal.measurement.i1_2)request.f.s;
        String value = StoredValues.read(store, StoredValues.keyFor(store), 2, 500L);
        if (value == null) {
            // The store is fetched from the request again rather than reused.
            com.google.android.gms.internal.measurement.i1_2 retryStore = (com.google.android.gms.internal.measurement.i1_2)request.f.s;
            value = StoredValues.read(retryStore, StoredValues.keyFor(retryStore), 4, 500L);
            if (value == null) {
                value = "";
            }
        }
        return value;
    }
    @Override
    public void zza(Object object) {
        // Completes the target with a fixed error object built from 2, 1003 and a status of 1.
        f3_2 target = (f3_2)object;
        zzafr status = new zzafr(1);
        target.O(new zzaeg(2, 1003, status));
    }
    @Override
    public void i(boolean flag, Context context, g40 callback) {}
    @Override
    public void accept(Object object, Object object2) {
        // Releases the client's cast service, then completes the task with null; if release
        // throws, the task is left incomplete.
        BaseClient client = (LoggerHolder)object;
        TaskCompletionSource completion = (TaskCompletionSource)object2;
        CastLogger logger = CastModule.LOGGER;
        ((CastService)client.getService()).release();
        completion.setResult(null);
    }

    @Override
    public Object h(IBinder binder) {
        // Null stays null. An in-process implementation found under the creator descriptor is
        // returned as is, and any other binder is wrapped in a new hg_2.
        hg_2 creator;
        if (binder == null) {
            creator = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
            if (iInterface instanceof hg_2) {
                creator = (hg_2)iInterface;
            } else {
                creator = new hg_2(binder);
            }
        }
        return creator;
    }
    @Override
    public Object zza_4(Object obj) {
        // Returns he_2.a applied to the fixed string "ms" and the given type URL.
        String typeUrl = (String)obj;
        Random random = RandomSource.RANDOM;
        return he_2.a("ms", typeUrl);
    }

    @Override
    public Object zza_5(){
        // Always returns the boxed Integer -1.
        Object result = -1;
        return result;
    }
    /**
     * The argument is ignored, so this gives the same stateless instance as the no-argument
     * constructor.
     */
    public MultiFacade(Object object){
        return;
    }
}
