/*
 * Pairs an ApiKey with a Feature in final fields so the pair can act as one key; equals and
 * hashCode both depend on exactly these two fields, and toString labels each one.
 */
package app.task;

import java.util.Arrays;

import connection.Feature;

public final class CacheKey {
    public final ApiKey key;
    public final Feature feature;

    public CacheKey(ApiKey key, Feature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null || !(other instanceof CacheKey)) {
            return false;
        }
        CacheKey otherKey = (CacheKey) other;
        return com.facebook.imagepipeline.nativecode.b_2.g(key, otherKey.key) &&
                com.facebook.imagepipeline.nativecode.b_2.g(feature, otherKey.feature);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode treats null elements as 0, so a key with a null field still hashes.
        return Arrays.hashCode(new Object[]{key, feature});
    }

    @Override
    public String toString() {
        ToStringHelper helper = new ToStringHelper(this);
        // Arguments go value first, then label.
        helper.add(key, "key");
        helper.add(feature, "feature");
        return helper.toString();
    }
}
