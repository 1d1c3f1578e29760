/*
 * Pairs a MessageDigest with a StateVerifier so the digest can be kept in an object pool;
 * getVerifier hands the verifier to the pool code.
 */
package app.imagecache;

import java.security.MessageDigest;

import pool.Poolable;
import pool.StateVerifier;

public final class CacheKeyDigester implements Poolable{
    public final StateVerifier hashBuilder = new StateVerifier();
    /**
     * MessageDigest holds state between updates, so one thread must use a digester at a time until
     * it is released.
     */
    public final MessageDigest digest;
    public CacheKeyDigester(MessageDigest digest){
        this.digest = digest;
    }
    @Override
    public final StateVerifier getVerifier(){
        return this.hashBuilder;
    }
}
