// Stand-in for a release-build merged class under this name, in the one role that FailureCallback reads: the holder of an SDK error logger in c_3.
package android.support.v4.media;

public class p_2 {
    public Object c_3;
}
