/*
 * Holds three strings used both to build a BuildIdMapping and to send a gen_204 ping. build checks
 * that all three are set. sendPingback merges the caller's parameters with fixed keys and starts a
 * thread that requests the resulting URL.
 */
package app.pal.signal;

import android.net.Uri;

import com.facebook.imageformat.d_2;
import com.google.android.gms.internal.pal.me_2;
import com.google.android.gms.internal.pal.ne_2;
import com.google.android.gms.internal.pal.oe_2;

import app.ads.util.Gen204LoggerData;
import app.ads.util.UrlPingThread;

import report.BuildIdMapping;

import app.text.TextHelpers;

public final class PalSignalReporter {
    public String arch;
    public String libraryName;
    public String buildId;

    public final BuildIdMapping build() {
        // The name of each missing field is appended to one message. For example, with arch and
        // buildId null the exception reads "Missing required properties: arch buildId".
        String str = this.arch == null ? " arch" : "";
        if (this.libraryName == null) {
            str = str.concat(" libraryName");
        }
        if (this.buildId == null) {
            str = TextHelpers.concatStrings(str, " buildId");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new BuildIdMapping(this.arch, this.libraryName, this.buildId);
    }

    public PalSignalReporter(Gen204LoggerData gen204LoggerData) {
        // palVersion fills arch, sdkVersion fills libraryName and correlator fills buildId.
        this.arch = gen204LoggerData.palVersion;
        this.libraryName = gen204LoggerData.sdkVersion;
        this.buildId = gen204LoggerData.correlator;
    }

    /**
     * The argument order differs from the field order: the second argument becomes buildId and the
     * third becomes libraryName, and a null third argument is stored as "".
     */
    public PalSignalReporter(String str, String str2, String str3) {
        this.arch = str;
        this.libraryName = str3 == null ? "" : str3;
        this.buildId = str2;
    }

    // Builds the gen_204 URL from the merged parameters and sends it on a separate thread.
    public final void sendPingback(String str, oe_2 params) {
        // The caller's parameters are added first, followed by sdkv, palv, c, lid and id taken
        // from the fields, the key argument and a fixed value.
        d_2 paramsBuilder = new d_2(9, 0);
        paramsBuilder.x(params);
        paramsBuilder.w("sdkv", this.libraryName);
        paramsBuilder.w("palv", this.arch);
        paramsBuilder.w("c", this.buildId);
        paramsBuilder.w("lid", str);
        paramsBuilder.w("id", "pal_native");
        oe_2 merged = paramsBuilder.z();
        Uri.Builder buildUpon = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204").buildUpon();
        // The key view is created lazily: when merged.s is null, one is built from merged and a
        // ne_2 over t0 and u0 and stored back in s for later use.
        me_2 keys = merged.s;
        if (keys == null) {
            ne_2 entries = new ne_2(merged.t0, 0, merged.u0);
            keys = new me_2(merged, entries);
            merged.s = keys;
        }
        for (String next : (Iterable<String>) keys) {
            // Every key in the merged set becomes a query parameter with its value cast to String.
            buildUpon.appendQueryParameter(next, (String) merged.get(next));
        }
        String str2 = buildUpon.build().toString();
        // The request runs on a new UrlPingThread, so sendPingback returns without waiting for it.
        new UrlPingThread(str2, 0).start();
    }

    /**
     * All three fields stay null here, so build fails listing all three until they are assigned.
     */
    public PalSignalReporter(int i) {
    }
}
