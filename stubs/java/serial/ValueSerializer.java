// Stand-in for kotlinx.serialization's KSerializer under a release-build name.
package serial;

public interface ValueSerializer {
}
