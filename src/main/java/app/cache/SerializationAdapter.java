/*
 * Gathers unrelated callbacks on one class. They include builders of image cache keys from a load
 * request and parsers that turn serialized key and parameter protos into objects after checking
 * the type URL and a zero version. A binder-to-interface adapter, a scheduling call and small
 * wrappers around other library calls complete the set. No method calls another, and with no
 * instance fields every instance behaves the same, so callers pick any static constant or
 * interface view. Parse failures surface as GeneralSecurityException, while a wrong type URL
 * surfaces as IllegalArgumentException.
 */
package app.cache;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.au;
import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.k40;
import com.google.android.gms.internal.ads.l70;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.r01;
import com.google.android.gms.internal.ads.ro_2;
import com.google.android.gms.internal.ads.tk_2;
import com.google.android.gms.internal.ads.uk_2;
import com.google.android.gms.internal.ads.vk_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.pal.a1_2;
import com.google.android.gms.internal.pal.ak_2;
import com.google.android.gms.internal.pal.bk_2;
import com.google.android.gms.internal.pal.cg_2;
import com.google.android.gms.internal.pal.he_2;
import com.google.android.gms.internal.pal.hf_2;
import com.google.android.gms.internal.pal.id_2;
import com.google.android.gms.internal.pal.mj_2;
import com.google.android.gms.internal.pal.o2_2;
import com.google.android.gms.internal.pal.r6_2;
import com.google.android.gms.internal.pal.u1_2;
import com.google.android.gms.internal.pal.u3_2;
import com.google.android.gms.internal.pal.ug_2;
import com.google.android.gms.internal.pal.vd_2;
import com.google.android.gms.internal.pal.xg_2;
import com.google.android.gms.internal.pal.z0_2;
import com.google.android.gms.internal.pal.zzaqa;

import java.security.GeneralSecurityException;
import java.util.Random;

import app.cache.key.CacheKey;
import app.cache.key.StringCacheKey;
import handlers.EventHandler;
import http.model.FabricMountItem;
import id.FabricEventEmitter;
import keys.ParsedKey;
import params.AeadParametersBuilder;
import providers.ValueProvider;
import random.SharedRandom;
import request.ImageLoadRequest;
import request.ImagePostprocessor;
import resolvers.ValueResolver;
import scheduling.Scheduling;
import secrets.SecretData;
import tasks.PendingTask;
import tasks.TaskProvider;

public final class SerializationAdapter implements ImageKeyFactory, cv, au, l70, r01, com.google.android.gms.internal.pal.m_2, ak_2, mj_2,
        EventHandler, TaskProvider, vd_2, ValueProvider, ValueResolver {
    public static SerializationAdapter sharedInstance;
    /**
     * These twenty constants are interchangeable; with no instance fields they differ only by
     * identity.
     */
    public static final SerializationAdapter ALPHA = new SerializationAdapter();
    public static final SerializationAdapter BETA = new SerializationAdapter();
    public static final SerializationAdapter GAMMA = new SerializationAdapter();
    public static final SerializationAdapter DELTA = new SerializationAdapter();
    public static final SerializationAdapter EPSILON = new SerializationAdapter();
    public static final SerializationAdapter ZETA = new SerializationAdapter();
    public static final SerializationAdapter ETA = new SerializationAdapter();
    public static final SerializationAdapter THETA = new SerializationAdapter();
    public static final SerializationAdapter IOTA = new SerializationAdapter();
    public static final SerializationAdapter KAPPA = new SerializationAdapter();
    public static final SerializationAdapter LAMBDA = new SerializationAdapter();
    public static final SerializationAdapter MU = new SerializationAdapter();
    public static final SerializationAdapter NU = new SerializationAdapter();
    public static final SerializationAdapter XI = new SerializationAdapter();
    public static final SerializationAdapter OMICRON = new SerializationAdapter();
    public static final SerializationAdapter PI = new SerializationAdapter();
    public static final SerializationAdapter RHO = new SerializationAdapter();
    public static final SerializationAdapter SIGMA = new SerializationAdapter();
    public static final SerializationAdapter TAU = new SerializationAdapter();
    public static final SerializationAdapter UPSILON = new SerializationAdapter();

    public DecodedImageKey keyFor(ImageLoadRequest request, Object callerContext) {
        // Both postprocessor slots are null, so the key carries only the source string and the
        // three option objects.
        DecodedImageKey key = new DecodedImageKey(request.sourceUri.toString(), request.resizeOptions, request.rotationOptions,
                request.decodeOptions, null, null);
        // The caller context is set after construction rather than passed to the DecodedImageKey
        // constructor.
        key.callerContext = callerContext;
        return key;
    }

    @Override
    public String b(String first, String second) {
        // Ignores both strings and always returns null.
        return null;
    }

    @Override
    public ParsedKey c(com.google.android.gms.internal.pal.i_2 serialization) throws GeneralSecurityException {
        // Any other serialization type fails here with ClassCastException, before the URL check.
        com.google.android.gms.internal.pal.f_2 protoKey = (com.google.android.gms.internal.pal.f_2) serialization;
        // Reading the field makes sure its class is initialized
        bk_2 serializer = xg_2.a_5;
        // A mismatched type URL throws IllegalArgumentException, which a caller catching only
        // GeneralSecurityException will not catch.
        if (!protoKey.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305ProtoSerialization.parseKey");
        }
        try {
            // Lets the catch below name the checked exception
            if (false) {
                throw (zzaqa) null;
            }
            o2_2 keyProto = o2_2.v(protoKey.c, r6_2.c);
            // Only a proto reporting version 0 passes; any other value is rejected before the key
            // bytes are read.
            if (keyProto.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The result combines xg_2.a applied to field e, a SecretData copy of the parsed
            // bytes, and field f unchanged.
            return ug_2.o(xg_2.a(protoKey.e), SecretData.copyOf(keyProto.w().D()), protoKey.f);
        } catch (zzaqa parseError) {
            // Unlike e(), this parse error is not chained as the cause.
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    public StringCacheKey encodedKeyFor(ImageLoadRequest request, Object callerContext) {
        Uri sourceUri = request.sourceUri;
        // Only the URI string enters the key, so requests that differ just in resize, rotation or
        // decode options share it.
        return new StringCacheKey(sourceUri.toString());
    }

    @Override
    public hf_2 e(com.google.android.gms.internal.pal.g_2 serialization) throws GeneralSecurityException {
        // Reading the field makes sure its class is initialized
        bk_2 serializer = cg_2.a_5;
        u3_2 parameters = serialization.b;
        // Here the error message appends the rejected URL, so the bad value shows in the
        // exception.
        if (!parameters.y().equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: "
                    .concat(String.valueOf(parameters.y())));
        }
        u1_2 format;
        try {
            // Lets the catch below name the checked exception
            if (false) {
                throw (zzaqa) null;
            }
            format = u1_2.t(parameters.x(), r6_2.c);
        } catch (zzaqa parseError) {
            throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", parseError);
        }
        // Only the version from format.v() is checked; format.u() gets no version check here.
        if (format.v().t() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        AeadParametersBuilder builder = new AeadParametersBuilder();
        // AES sizes come from format.u() and its w(); HMAC sizes and the hash come from format.v()
        // and its x().
        builder.setAesKeySize(format.u().s());
        builder.setHmacKeySize(format.v().s());
        builder.setIvSize(format.u().w().s());
        builder.setTagSize(format.v().x().s());
        builder.hashType = cg_2.a(format.v().x().t());
        // The variant comes from the outer parameters, not from the parsed format.
        builder.variant = cg_2.b(parameters.w());
        return builder.build();
    }

    public DecodedImageKey postprocessedKeyFor(ImageLoadRequest request, Object callerContext) {
        ImagePostprocessor postprocessor = request.postprocessor;
        String name;
        CacheKey postprocessorKey;
        // Without a postprocessor both values stay null, and the key matches what keyFor builds.
        if (postprocessor != null) {
            postprocessorKey = postprocessor.getCacheKey();
            name = postprocessor.getClass().getName();
        } else {
            postprocessorKey = null;
            name = null;
        }
        DecodedImageKey key = new DecodedImageKey(request.sourceUri.toString(), request.resizeOptions, request.rotationOptions,
                request.decodeOptions, postprocessorKey, name);
        key.callerContext = callerContext;
        return key;
    }

    @Override
    public Object h(IBinder binder) {
        // Reading the field makes sure its class is initialized
        int descriptorFlag = uk_2.f;
        vk_2 delegateCreator;
        // A null binder yields null rather than a wrapper.
        if (binder == null) {
            delegateCreator = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
            // queryLocalInterface returns the local object when the binder lives in this process,
            // and it is used directly if it is a vk_2. Otherwise the binder is wrapped in a new
            // tk_2.
            delegateCreator = localInterface instanceof vk_2 ? (vk_2) localInterface : new tk_2(binder);
        }
        return delegateCreator;
    }

    @Override
    public Object n(ly source) {
        // Casting fails with ClassCastException unless source is an ro_2 whose f.s holds an i1_2.
        i1_2 client = (i1_2) ((ro_2) source).f.s;
        // The client is passed both directly and through Scheduling.targetOf; 1 and 500L go
        // through unchanged.
        return Scheduling.schedule(client, Scheduling.targetOf(client), 1, 500L);
    }

    @Override
    public Object apply(PendingTask task) {
        // Reading the field makes sure its class is initialized
        FabricMountItem mountItem = FabricEventEmitter.DEFAULT_MOUNT_ITEM;
        // Always returns null whatever the task; the field read above is its only other step.
        return null;
    }

    @Override
    public Object zza_5() throws GeneralSecurityException {
        // Each call starts from a new id_2, with 32 passed to both e and i.
        id_2 builder = new id_2(0);
        builder.e(32);
        builder.i(32);
        builder.f0 = a1_2.b;
        builder.A = z0_2.d;
        return builder.n();
    }

    @Override
    public Object zza_4(Object o) {
        // A non-String argument fails here with ClassCastException.
        String value = (String) o;
        // Reading the field makes sure its class is initialized
        Random random = SharedRandom.INSTANCE;
        // The value is passed with the fixed label "adsid"; the random instance read above is not
        // used.
        return he_2.a("adsid", value);
    }

    /**
     * Casts the argument to k40 and calls its l(); any other type throws ClassCastException.
     */
    @Override
    public void zza(Object o) {
        ((k40) o).l();
    }
}
