// Stand-in for the PAL SDK's ConsentSettings base type under its release-build name; the app's ConsentSettingsBase extends it.
package nonce;

public abstract class BaseConsentSettings {
}
