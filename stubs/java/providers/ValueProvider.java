// Stand-in for an SDK provider type under its release-build name that ResourceHolder kind 16 keeps.
package providers;

public interface ValueProvider {
}
