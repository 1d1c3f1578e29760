/** Stand-in for Glide's FactoryPools.Poolable under its release-build name. */
package pool;

public interface Poolable {
    StateVerifier getVerifier();
}
