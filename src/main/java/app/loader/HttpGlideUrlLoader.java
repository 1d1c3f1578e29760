/*
 * Resolves a url model into a load request. When modelCache is present, the model is first swapped
 * for an equal one already in the cache, or stored there if none is found. The model is then
 * paired with an l_2 built from it and the TIMEOUT option read from the load options.
 */
package app.loader;

import a5.j_2;
import a5.k_2;

import com.bumptech.glide.load.data.l_2;

import g5.r_2;
import g5.s_2;
import g5.t_2;

import java.util.ArrayDeque;

import u5.i_2;

public final class HttpGlideUrlLoader implements t_2 {
    /**
     * Option key made by j_2.a from the value 2500 and its name string; a reads it back through
     * options.b.
     */
    public static final j_2 TIMEOUT = j_2.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final kh.c modelCache;

    public HttpGlideUrlLoader(kh.c modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final s_2 a(Object obj, int width, int height, k_2 options) {
        g5.k_2 modelForLoad = (g5.k_2) obj;
        kh.c modelCache = this.modelCache;
        if (modelCache != null) {
            // Reuse a cached equal url; the lookup key goes back to the pool afterwards.
            r_2 keyPool = r_2.a(modelForLoad);
            Object cached = ((i_2) modelCache.s).a(keyPool);
            ArrayDeque arrayDeque = r_2.d;
            // ArrayDeque has no locking of its own, so the key is offered back to the shared r_2.d
            // deque under that deque's monitor.
            synchronized (arrayDeque) {
                arrayDeque.offer(keyPool);
            }
            g5.k_2 model = (g5.k_2) cached;
            if (model == null) {
                // The first key has already been offered back to the deque, so the insert builds a
                // fresh key rather than storing that one.
                r_2 newKey = r_2.a(modelForLoad);
                ((i_2) modelCache.s).d(newKey, modelForLoad);
            } else {
                modelForLoad = model;
            }
        }
        // The option value is unboxed from Integer, so a null result would throw
        // NullPointerException here.
        int timeout = (Integer) options.b(TIMEOUT);
        return new s_2(modelForLoad, new l_2(modelForLoad, timeout));
    }

    @Override
    public final boolean handles(Object obj) {
        g5.k_2 url = (g5.k_2) obj;
        // Accepts every model, though the cast still throws ClassCastException for an object that
        // is not g5.k_2.
        return true;
    }
}
