// Stand-in for an SDK type under its release-build name that ResourceHolder kind 16 keeps.
package runtime;

public class RuntimeConfig {
}
