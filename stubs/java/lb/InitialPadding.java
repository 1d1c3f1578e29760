// Stand-in for an SDK internal under its release-build name (a callback type that the merged MultiCallbackAdapter implements or calls): called members only.
package lb;

public class InitialPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;

    public InitialPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
