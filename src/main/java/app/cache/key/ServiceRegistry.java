/*
 * Bundles unrelated services in one class with no instance fields: a metadata decoder factory
 * keyed on a format's MIME type, parsing of Tink KmsAeadKey keys and AesEaxKey parameters, log
 * wrappers under the FirebaseCrashlytics tag, encoder registration for track selection and
 * analytics event types, a JSON-to-stream converter and a factory for the analytics connector
 * component. createDecoder and supportsFormat list the same five MIME types, so a format reported
 * as supported never makes createDecoder throw, and every log method passes through isLoggable.
 */
package app.cache.key;

import android.animation.ValueAnimator;
import android.util.Log;

import builder.EncoderBuilder;

import ci.Intrinsics;

import com.bitmovin.media3.common.Format;
import com.bitmovin.media3.exoplayer.metadata.MetadataDecoderFactory;
import com.bitmovin.media3.extractor.metadata.MetadataDecoder;
import com.bitmovin.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import com.bitmovin.media3.extractor.metadata.emsg.EventMessageDecoder;
import com.bitmovin.media3.extractor.metadata.icy.IcyDecoder;
import com.bitmovin.media3.extractor.metadata.id3.Id3Decoder;
import com.bitmovin.media3.extractor.metadata.scte35.SpliceInfoDecoder;
import com.google.android.gms.internal.ads.c5_2;
import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.ads.fo_2;
import com.google.android.gms.internal.ads.g30;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.io_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.k61;
import com.google.android.gms.internal.ads.l70;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.nw;
import com.google.android.gms.internal.ads.nx0;
import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.v61;
import com.google.android.gms.internal.ads.w30;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.gms.internal.pal.a1_2;
import com.google.android.gms.internal.pal.ak_2;
import com.google.android.gms.internal.pal.b2_2;
import com.google.android.gms.internal.pal.bh_2;
import com.google.android.gms.internal.pal.bk_2;
import com.google.android.gms.internal.pal.dk_2;
import com.google.android.gms.internal.pal.e5_2;
import com.google.android.gms.internal.pal.f4_2;
import com.google.android.gms.internal.pal.hf_2;
import com.google.android.gms.internal.pal.hg_2;
import com.google.android.gms.internal.pal.i_2;
import com.google.android.gms.internal.pal.id_2;
import com.google.android.gms.internal.pal.ig_2;
import com.google.android.gms.internal.pal.k4_2;
import com.google.android.gms.internal.pal.m_2;
import com.google.android.gms.internal.pal.mj_2;
import com.google.android.gms.internal.pal.oe_2;
import com.google.android.gms.internal.pal.p_2;
import com.google.android.gms.internal.pal.r6_2;
import com.google.android.gms.internal.pal.u3_2;
import com.google.android.gms.internal.pal.vd_2;
import com.google.android.gms.internal.pal.z0_2;
import com.google.android.gms.internal.pal.zg_2;
import com.google.android.gms.internal.pal.zzaqa;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import components.ComponentFactory;

import container.ComponentContainer;

import core.AnalyticsEventEncoder;
import core.EventHolderEncoder;
import core.TrackSelectionActions;
import core.TrackSelectionActionsEncoder;

import encoding.EncoderConfig;

import analytics.event.AnalyticsEvent;
import analytics.event.EventHolder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Random;
import java.util.regex.Pattern;

import model.Key;

import net.ResponseParser;
import net.Response;
import net.Route;

import org.json.JSONObject;

import pvid.PvidData;

import request.Request;

import app.text.TextHelpers;

import util.RandomSource;

public final class ServiceRegistry implements CacheHandler, MetadataDecoderFactory, c5_2, fo_2, l7_2, l70, k61, dk_2,
        m_2, ak_2, mj_2, vd_2, ResponseParser, ComponentFactory {
    public static ServiceRegistry instance;

    public static final ServiceRegistry decoderFactory = new ServiceRegistry();
    public static final ServiceRegistry keyFactory = new ServiceRegistry();
    public static final ServiceRegistry logger = new ServiceRegistry();
    public static final ServiceRegistry aeadFactory = new ServiceRegistry();
    public static final ServiceRegistry cmacFactory = new ServiceRegistry();
    public static final ServiceRegistry encoderRegistrar = new ServiceRegistry();
    public static final ServiceRegistry componentRegistrar = new ServiceRegistry();
    public static final ServiceRegistry jsonSerializer = new ServiceRegistry();
    public static final ServiceRegistry pvidEncoder = new ServiceRegistry();
    public static final ServiceRegistry codecChecker = new ServiceRegistry();
    public static final ServiceRegistry tinkSerializer = new ServiceRegistry();
    public static final ServiceRegistry parameterFactory = new ServiceRegistry();
    public static final ServiceRegistry keyTemplateFactory = new ServiceRegistry();
    public static final ServiceRegistry primitiveFactory = new ServiceRegistry();
    public static final ServiceRegistry extractorFactory = new ServiceRegistry();
    public static final ServiceRegistry logSink = new ServiceRegistry();
    public static final ServiceRegistry errorLogger = new ServiceRegistry();
    public static final ServiceRegistry warningLogger = new ServiceRegistry();
    public static final ServiceRegistry verboseLogger = new ServiceRegistry();

    public ServiceRegistry() {
    }

    /**
     * Takes nothing from its arguments, so an instance built this way behaves like one from the
     * no-argument constructor.
     */
    public ServiceRegistry(int[] values, ValueAnimator animator) {

    }

    @Override
    public MetadataDecoder createDecoder(Format format) {
        // Decoders are chosen by exact MIME string, e.g. "application/x-emsg" gives an
        // EventMessageDecoder. A null MIME type skips the switch, where a switch on a null string
        // would throw NullPointerException, and ends at the same IllegalArgumentException as any
        // unsupported type.
        String mimeType = format.A0;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/id3":
                    return new Id3Decoder();
                case "application/x-emsg":
                    return new EventMessageDecoder();
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/x-icy":
                    return new IcyDecoder();
                case "application/vnd.dvb.ait":
                    return new AppInfoTableDecoder();
            }
        }
        throw new IllegalArgumentException(
                TextHelpers.appendString(
                        "Attempted to create decoder for unsupported MIME type: ", mimeType));
    }

    @Override
    public boolean supportsFormat(Format format) {
        String mimeType = format.A0;
        // Calling equals on the constants keeps a null MIME type a plain false; adding a type here
        // without a matching case in createDecoder would make createDecoder throw for a format
        // reported as supported.
        return "application/id3".equals(mimeType)
                || "application/x-emsg".equals(mimeType)
                || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType)
                || "application/vnd.dvb.ait".equals(mimeType);
    }

    @Override
    public Key c(i_2 key) throws GeneralSecurityException {
        bk_2 serialization = bh_2.a;
        com.google.android.gms.internal.pal.f_2 keyProto = (com.google.android.gms.internal.pal.f_2) key;
        // A wrong type URL raises IllegalArgumentException; a non-RAW prefix, a non-zero version
        // or an undecodable payload raise GeneralSecurityException.
        if (!keyProto.a.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
        }
        k4_2 envelopeEncryption = k4_2.RAW;
        k4_2 outputPrefixType = keyProto.e;
        // The prefix check runs before decoding, so a non-RAW key is rejected even when its
        // payload could not be parsed.
        if (outputPrefixType != envelopeEncryption) {
            throw new GeneralSecurityException(
                    "KmsAeadKey are only accepted with RAW, got ".concat(String.valueOf(outputPrefixType)));
        }
        try {
            f4_2 kmsAeadKeyFormat = f4_2.v(keyProto.c, r6_2.c);
            if (kmsAeadKeyFormat.s() != 0) {
                // The message appends the whole decoded format's string form, not just its version
                // number.
                throw new GeneralSecurityException(
                        "KmsAeadKey are only accepted with version 0, got ".concat(String.valueOf(kmsAeadKeyFormat)));
            }
            kmsAeadKeyFormat.w().v();
            return new zg_2();
        } catch (zzaqa e) {
            throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
        }
    }

    @Override
    public Object d(JSONObject object) {
        Charset charset = io_2.a;
        return new ByteArrayInputStream(object.toString().getBytes(io_2.a));
    }

    @Override
    public hf_2 e(com.google.android.gms.internal.pal.g_2 parameters) throws GeneralSecurityException {
        bk_2 serialization = ig_2.a_5;
        u3_2 outputPrefixProto = parameters.b;
        if (!outputPrefixProto.y().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: "
                    .concat(String.valueOf(outputPrefixProto.y())));
        }
        b2_2 format;
        try {
            format = b2_2.u(outputPrefixProto.x(), r6_2.c);
        } catch (zzaqa e) {
            throw new GeneralSecurityException("Parsing AesEaxParameters failed: ", e);
        }
        id_2 aesEaxParametersBuilder = new id_2((Object) null);
        aesEaxParametersBuilder.f(format.s());
        aesEaxParametersBuilder.c(format.v().s());
        aesEaxParametersBuilder.j();
        aesEaxParametersBuilder.f0 = ig_2.a(outputPrefixProto.w());
        hg_2 result = aesEaxParametersBuilder.p();
        return result;
    }

    @Override
    public Request parseResponse(Route route, Response response) {
        Intrinsics.checkNotNullParameter(response, "response");
        return null;
    }

    @Override
    public void g(Object runner, x4_2 viewer) {
        g30 mediaControl = (g30) runner;
    }

    /**
     * With Android's Log priorities, INFO (4), WARN (5) and ERROR (6) always pass, while VERBOSE
     * (2) and DEBUG (3) pass only when Log.isLoggable enables that level for the
     * FirebaseCrashlytics tag.
     */
    public boolean isLoggable(int priority) {
        return (4 <= priority) || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    /**
     * config must be an EncoderBuilder or the cast throws ClassCastException; each of the three
     * types gets its own singleton encoder.
     */
    public void registerEncoders(EncoderConfig config) {
        TrackSelectionActionsEncoder encoder = TrackSelectionActionsEncoder.INSTANCE;
        EncoderBuilder builder = (EncoderBuilder) config;
        builder.registerEncoder(TrackSelectionActions.class, encoder);
        builder.registerEncoder(EventHolder.class, EventHolderEncoder.INSTANCE);
        builder.registerEncoder(AnalyticsEvent.class, AnalyticsEventEncoder.INSTANCE);
    }

    @Override
    public Object create(ComponentContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    public void logDebug(String message, IOException exception) {
        // DEBUG output appears only when the FirebaseCrashlytics tag is enabled at that level; the
        // same holds for logVerbose, whereas logInfo, logWarning and logError always print.
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, exception);
        }
    }

    public void logError(String message, Exception exception) {
        if (isLoggable(6)) {
            Log.e("FirebaseCrashlytics", message, exception);
        }
    }

    public void logInfo(String message) {
        if (isLoggable(4)) {
            Log.i("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }

    @Override
    public Object x(Key key) throws GeneralSecurityException {
        p_2 aeadKey = (p_2) key;
        return new e5_2(aeadKey);
    }

    @Override
    public Object zza_4(Object o) {
        PvidData pvidData = (PvidData) o;
        Random random = RandomSource.random;
        String pvid = pvidData.pvid;
        String pvidS = String.valueOf(pvidData.pvidS);
        com.bumptech.glide.c.A("pvid", pvid);
        com.bumptech.glide.c.A("pvid_s", pvidS);
        return oe_2.c(2, new Object[]{"pvid", pvid, "pvid_s", pvidS}, null);
    }

    @Override
    public int zza_3(Object o) {
        nx0 codecInfo = (nx0) o;
        Pattern pattern = v61.a;
        // Returns 1 when the string field a_5 starts with "OMX.google" and 0 otherwise, e.g.
        // "OMX.google.h264.decoder" gives 1 and "OMX.qcom.video.decoder.avc" gives 0; the match is
        // case-sensitive.
        if (codecInfo.a_5.startsWith("OMX.google")) {
            return 1;
        }
        return 0;
    }

    @Override
    public Object zza_5() throws GeneralSecurityException {
        id_2 builder = new id_2(0);
        builder.e(64);
        builder.i(64);
        builder.f0 = a1_2.b;
        builder.A = z0_2.f;
        return builder.n();
    }

    @Override
    public void zza(Object o) {
        ((w30) o).e();
    }

    @Override
    public j7_2[] zza() {
        int flags = nw.L0;
        return new j7_2[]{new g8_2(),
                new t7(),
                new d8_2()};
    }
}
