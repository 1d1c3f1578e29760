/*
 * HashSet of Object that is built by copying the elements of an existing HashSet.
 */
package ioutil;

import java.util.HashSet;

public final class ObjectHashSet extends HashSet<Object> {

    public static final int DEFAULT_FLAG = 0;

    public ObjectHashSet(HashSet hashSet) {
        super(hashSet);
    }
}
