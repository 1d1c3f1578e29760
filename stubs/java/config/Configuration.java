// Stand-in for an SDK internal under its release-build name that the merged ResourceHolder names in one of its roles: called members only.
package config;

public class Configuration {
    public final String first;
    public final String second;
    public final String third;
    public final ConfigSection section;
    public final ConfigSettings settings;

    public Configuration(String first, String second, String third, ConfigSection section, ConfigSettings settings) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.section = section;
        this.settings = settings;
    }
}
