/*
 * Parcelable set of launch options: a relaunch flag, a language tag, a receiver-compatibility flag
 * and an optional Credentials2 identity. The no-argument constructor fills the language from the
 * default locale and leaves the rest false or null. equals and hashCode cover all four fields, but
 * toString leaves out the identity.
 */
package cast.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Locale;

import castutil.JsonUtils;
import safeparcel.BaseParcelable;
import app.bridge.util.TypedParcelCreator;
import parcelio.ParcelWriter;

/**
 * Used to set options when launching a receiver application (including the language tag and whether
 * to relaunch the application if it is currently running).
 */
public final class LaunchOptions extends BaseParcelable {
    @NonNull
    public static final Parcelable.Creator<LaunchOptions> CREATOR = new TypedParcelCreator(14);
    /**
     * This is the only non-final field. It takes part in equals and hashCode, so changing it
     * changes both results.
     */
    public boolean relaunchIfRunning;
    public final String language;
    public final boolean androidReceiverCompatible;
    public final Credentials2 appIdentity;

    public LaunchOptions() {
        // Defaults are no relaunch, the tag built from Locale.getDefault(), not
        // receiver-compatible, and no identity.
        this(false, toLanguageTag(Locale.getDefault()), false, null);
    }

    public LaunchOptions(boolean relaunchIfRunning,
                         String language,
                         boolean androidReceiverCompatible,
                         Credentials2 appIdentity) {
        this.relaunchIfRunning = relaunchIfRunning;
        this.language = language;
        this.androidReceiverCompatible = androidReceiverCompatible;
        this.appIdentity = appIdentity;
    }

    /** Joins the locale's language, country and variant with '-'. */
    private static String toLanguageTag(Locale locale) {
        // An empty country or variant is skipped along with its hyphen. Language en with country
        // US gives en-US, language fr alone gives fr, and language de with no country but variant
        // X gives de-X.
        StringBuilder builder = new StringBuilder(20);
        builder.append(locale.getLanguage());
        String country = locale.getCountry();
        if (!TextUtils.isEmpty(country)) {
            builder.append('-');
            builder.append(country);
        }
        String variant = locale.getVariant();
        if (!TextUtils.isEmpty(variant)) {
            builder.append('-');
            builder.append(variant);
        }
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LaunchOptions)) {
            return false;
        }
        LaunchOptions other = (LaunchOptions) obj;
        // language and appIdentity are compared through JsonUtils.equal, and the two flags with
        // ==.
        return this.relaunchIfRunning == other.relaunchIfRunning
                && JsonUtils.equal(this.language, other.language)
                && this.androidReceiverCompatible == other.androidReceiverCompatible
                && JsonUtils.equal(this.appIdentity, other.appIdentity);
    }

    public final int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                        Boolean.valueOf(this.relaunchIfRunning),
                        this.language,
                        Boolean.valueOf(this.androidReceiverCompatible),
                        this.appIdentity});
    }

    public final String toString() {
        return String.format(
                "LaunchOptions(relaunchIfRunning=%b, language=%s, androidReceiverCompatible: %b)",
                this.relaunchIfRunning, this.language, this.androidReceiverCompatible);
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int x = ParcelWriter.beginObjectHeader(20293, parcel);
        // Fields are numbered from 2 upward. appIdentity is written as a nested parcelable using
        // the caller's flags.
        ParcelWriter.writeBoolean(parcel, 2, this.relaunchIfRunning);
        ParcelWriter.writeString(parcel, 3, this.language);
        ParcelWriter.writeBoolean(parcel, 4, this.androidReceiverCompatible);
        ParcelWriter.writeParcelable(parcel, 5, this.appIdentity, flags);
        ParcelWriter.finishObjectHeader(x, parcel);
    }
}
