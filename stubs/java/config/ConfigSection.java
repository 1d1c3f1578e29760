// Stand-in for an SDK value type under its release-build name.
package config;

public class ConfigSection {
}
