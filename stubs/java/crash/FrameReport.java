// Stand-in for a crash-report SDK value type under its release-build name: the parts ResourceHolder builds it from.
package crash;

public class FrameReport {
    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public FrameReport(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }
}
