// Stand-in for the PAL SDK's settings builder under its release-build name: the fields that GooglePalModule sets.
package settings;

public class SettingsBuilder {
    public Object optionalValue;
    public Boolean allowStorage;
    public Boolean secondaryFlag;

    public SettingsBuilder(int kind) {
    }
}
