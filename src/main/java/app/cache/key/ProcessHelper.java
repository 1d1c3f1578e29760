/*
 * Gathers unrelated services behind one class: it builds ProcessDetails records for this app's
 * processes, logs under an "unknown:" tag prefix, acts as a cookie jar that keeps nothing, parses
 * Tink AesEaxKey keys and AesCmacKey parameters from serialized protos, registers encoders for two
 * HLS source handler classes and looks up a binder's IAdManagerCreator interface. Instances have
 * no fields, so the named static instances and the lazily created singleton behave the same and
 * share no state between calls.
 */
package app.cache.key;

import android.app.ActivityManager;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import ci.Intrinsics;

import collections.CollectionsKt;
import kotlin.collections.EmptyList;
import collections.IterablesKt;

import com.google.android.gms.internal.ads.cv;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.l70;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.lg_2;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.w30;
import com.google.android.gms.internal.pal.a2_2;
import com.google.android.gms.internal.pal.ak_2;
import com.google.android.gms.internal.pal.bk_2;
import com.google.android.gms.internal.pal.hf_2;
import com.google.android.gms.internal.pal.hg_2;
import com.google.android.gms.internal.pal.i_2;
import com.google.android.gms.internal.pal.id_2;
import com.google.android.gms.internal.pal.ig_2;
import com.google.android.gms.internal.pal.m_2;
import com.google.android.gms.internal.pal.mj_2;
import com.google.android.gms.internal.pal.o;
import com.google.android.gms.internal.pal.q1_2;
import com.google.android.gms.internal.pal.r6_2;
import com.google.android.gms.internal.pal.t_2;
import com.google.android.gms.internal.pal.u3_2;
import com.google.android.gms.internal.pal.v_2;
import com.google.android.gms.internal.pal.zzaqa;

import app.core.ObjectStore;

import encoding.EncoderConfig;

import hls.HlsSourceHandlerBase;
import hls.HlsSourceHandlerEncoder;
import hls.HlsSourceHandlerImpl;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import keys.KeyBytes;

import model.Key;
import model.ProcessDetails;

import net.CookieJar;
import net.HttpUrl;

import platform.PlatformHook;

import plugins.Plugin;

import registry.EncoderRegistry;

import app.text.TextHelpers;

public final class ProcessHelper implements CacheProvider, cv, l7_2, l70, ak_2, m_2, mj_2, CookieJar, PlatformHook,
        Plugin {
    /**
     * Set on the first getInstance call and reused afterwards; it is a separate object from the
     * eagerly created constants below.
     */
    public static ProcessHelper instance;

    public static final ProcessHelper cookieStore = new ProcessHelper();
    public static final ProcessHelper aesEaxFactory = new ProcessHelper();
    public static final ProcessHelper aesCmacFactory = new ProcessHelper();
    public static final ProcessHelper keyTemplateFactory = new ProcessHelper();
    public static final ProcessHelper encoderRegistrar = new ProcessHelper();
    public static final ProcessHelper componentRegistrar = new ProcessHelper();
    public static final ProcessHelper primitiveFactory = new ProcessHelper();
    public static final ProcessHelper logSink = new ProcessHelper();
    public static final ProcessHelper unknownLogger = new ProcessHelper();
    public static final ProcessHelper extractorFactory = new ProcessHelper();
    public static final ProcessHelper keyTemplateProvider = new ProcessHelper();
    public static final ProcessHelper serializerRegistry = new ProcessHelper();
    public static final ProcessHelper sessionRegistry = new ProcessHelper();
    public static final ProcessHelper parameterRegistry = new ProcessHelper();

    /**
     * Bit 2 of mask clears the pid and bit 4 clears the importance, e.g. mask 6 with pid 1234 and
     * importance 100 gives pid 0 and importance 0, while mask 0 keeps both; the record is never
     * marked as the default process.
     */
    public static ProcessDetails buildProcessInfo(String processName, int pid, int importance, int mask) {
        int resolvedPid = (mask & 2) == 0 ? pid : 0;
        int resolvedImportance = (mask & 4) == 0 ? importance : 0;
        ObjectStore builder = new ObjectStore(16);
        builder.processName = processName;
        builder.pid = resolvedPid;
        builder.importance = resolvedImportance;
        builder.isDefaultProcess = false;
        return builder.build();
    }

    /**
     * Keeps only running processes whose uid equals this application's uid and turns each into a
     * ProcessDetails, marking as default the one whose name equals the application's own
     * processName.
     */
    public static ArrayList getCurrentProcessInfos(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String defaultProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // Without an ActivityManager or with a null process list the loop sees an empty list, so
        // the result is empty rather than an exception.
        List runningAppProcesses = activityManager == null ? null : activityManager.getRunningAppProcesses();
        Iterable iterable = runningAppProcesses;
        if (runningAppProcesses == null) {
            iterable = EmptyList.INSTANCE;
        }
        ArrayList processes = new ArrayList();
        CollectionsKt.filterNotNullTo(iterable, processes);
        ArrayList sameUidProcesses = new ArrayList();
        for (Object process : processes) {
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }
        ArrayList result = new ArrayList(IterablesKt.collectionSizeOrDefault(sameUidProcesses, 10));
        Iterator iterator = sameUidProcesses.iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) iterator.next();
            ObjectStore builder = new ObjectStore(16);
            String processName = info.processName;
            // One process without a name aborts the whole listing with NullPointerException
            // instead of being skipped.
            if (processName == null) {
                throw new NullPointerException("Null processName");
            }
            builder.processName = processName;
            builder.pid = info.pid;
            builder.importance = info.importance;
            // Names are compared by value, so every entry whose name equals the default name gets
            // true.
            builder.isDefaultProcess = Intrinsics.areEqual(info.processName, defaultProcessName);
            result.add(builder.build());
        }
        return result;
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ProcessHelper getInstance() {
        if (instance == null) {
            instance = new ProcessHelper();
        }
        return instance;
    }

    public static void logUnknown(int priority, String tag, String message) {
        tag = "unknown:" + tag;
        Log.println(priority, tag, message);
    }

    public static void logUnknownWithThrowable(int priority, String tag, String message, Throwable throwable) {
        tag = TextHelpers.appendString("unknown:", tag);
        // A null throwable leaves only a trailing newline after the message; otherwise the stack
        // trace text follows on the next line.
        message = new StringBuilder().append(message).append('\n').append(throwable == null ? "" : Log.getStackTraceString(throwable)).toString();
        Log.println(priority, tag, message);
    }

    @Override
    public List getCookies(HttpUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return EmptyList.INSTANCE;
    }

    @Override
    public void saveCookies(HttpUrl url, List list) {
        Intrinsics.checkNotNullParameter(url, "url");
    }

    @Override
    public Key c(i_2 key) throws GeneralSecurityException {
        com.google.android.gms.internal.pal.f_2 keyProto = (com.google.android.gms.internal.pal.f_2) key;
        bk_2 serialization = ig_2.a_5;
        // A wrong type URL is reported as IllegalArgumentException, whereas an undecodable payload
        // or a non-zero version becomes GeneralSecurityException.
        if (!keyProto.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
        }
        try {
            a2_2 aesEaxKeyFormat = a2_2.v(keyProto.c, r6_2.c);
            if (aesEaxKeyFormat.s() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            id_2 aesEaxParametersBuilder = new id_2((Object) null);
            aesEaxParametersBuilder.f(aesEaxKeyFormat.x().g());
            aesEaxParametersBuilder.c(aesEaxKeyFormat.w().s());
            aesEaxParametersBuilder.j();
            aesEaxParametersBuilder.f0 = ig_2.a(keyProto.e);
            hg_2 parameters = aesEaxParametersBuilder.p();
            o keyBuilder = new o(7, 0);
            keyBuilder.c_3 = parameters;
            keyBuilder.d = KeyBytes.copyFrom(aesEaxKeyFormat.x().D());
            keyBuilder.b = keyProto.f;
            return keyBuilder.k();
        } catch (zzaqa e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override
    public hf_2 e(com.google.android.gms.internal.pal.g_2 parameters) throws GeneralSecurityException {
        bk_2 serialization = v_2.a_5;
        u3_2 outputPrefixProto = parameters.b;
        if (!outputPrefixProto.y().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseParameters: ".concat(String.valueOf(outputPrefixProto.y())));
        }
        try {
            q1_2 format = q1_2.u(outputPrefixProto.x(), r6_2.c);
            o builder = new o();
            builder.c(format.s());
            builder.f(format.v().s());
            builder.d = v_2.a(outputPrefixProto.w());
            return builder.h();
        } catch (zzaqa e) {
            // Decoding failures keep the original exception as the cause.
            throw new GeneralSecurityException("Parsing AesCmacParameters failed: ", e);
        }
    }

    /**
     * config must be an EncoderRegistry or the cast throws ClassCastException; one shared encoder
     * instance serves both the base and the implementation handler class.
     */
    public void registerEncoders(EncoderConfig config) {
        HlsSourceHandlerEncoder encoder = HlsSourceHandlerEncoder.INSTANCE;
        EncoderRegistry registry = (EncoderRegistry) config;
        registry.registerEncoder(HlsSourceHandlerBase.class, encoder);
        registry.registerEncoder(HlsSourceHandlerImpl.class, encoder);
    }

    @Override
    public Object h(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
        return queryLocalInterface instanceof lg_2 ? (lg_2) queryLocalInterface : new lg_2(iBinder);
    }

    /**
     * On Android's Log priorities 5 is WARN and 6 ERROR, so those pass while DEBUG (3) and INFO
     * (4) do not.
     */
    public boolean isWarningEnabled(int priority) {
        return 5 <= priority;
    }

    @Override
    public Object zza_5() throws GeneralSecurityException {
        o builder = new o();
        builder.c(32);
        builder.f(16);
        builder.d = t_2.b;
        return builder.h();
    }

    @Override
    public void zza(Object object) {
        ((w30) object).r();
    }

    @Override
    public j7_2[] zza() {
        int flags = nw.L0;
        return new j7_2[]{new g8_2(), new t7()};
    }
}
