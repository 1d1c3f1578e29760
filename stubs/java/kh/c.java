/**
 * Stand-in for a class that the release build merged under this name. Only the role that the files
 * that build use is here: Glide's ModelCache, whose LRU of models (u5.i_2) is the field s.
 */
package kh;

public final class c {
    public final Object s;

    public c(long size) {
        this.s = new u5.i_2(size);
    }
}
