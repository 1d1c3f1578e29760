package app.ads.util;

/** Base type of ConsentSettings: equals admits any ConsentSettingsBase; it declares no members of its own. */
public abstract class ConsentSettingsBase extends nonce.BaseConsentSettings {
}
