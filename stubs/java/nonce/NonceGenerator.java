// Stand-in for the PAL SDK's NonceLoader under its release-build name: its context, correlator, signal sources and the parameter encoding that GooglePalModule uses.
package nonce;

import android.content.Context;

import app.ads.util.NonceRequestTracker;

import com.facebook.imageformat.d_2;
import com.google.android.gms.internal.pal.oe_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;

public class NonceGenerator extends NonceRequestTracker {
    public static final Random random = new Random();
    public final Context context;
    public final BaseConsentSettings consentSettings;
    public final String correlator;
    /** Device flags: "ltd" is "1" when ad tracking is limited (then the platform signals are left out). */
    public SignalSource primarySource = new SignalSource(() -> new d_2(9, 0).w("ltd", "0").z());
    /** Platform signals: the device time of the fetch. */
    public SignalSource secondarySource = new SignalSource(() -> new d_2(9, 0).w("dt", Long.toString(System.currentTimeMillis())).z());
    public SignalSource tertiarySource = new SignalSource(() -> oe_2.v0);
    public SignalSource quaternarySource = new SignalSource(() -> oe_2.v0);
    public SignalSource extraSource = new SignalSource(() -> oe_2.v0);

    public NonceGenerator(Context context, BaseConsentSettings consentSettings) {
        this.context = context;
        this.consentSettings = consentSettings;
        this.correlator = Long.toString(random.nextLong() & Long.MAX_VALUE);
    }

    /** URL-encodes a parameter value (UTF-8). */
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
