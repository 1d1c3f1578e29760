// Stand-in for a crash-report SDK value type under its release-build name: the parts ResourceHolder builds it from.
package crash;

import java.util.List;

public class ExceptionReport {
    public final String type;
    public final String reason;
    public final List<?> frames;
    public final ExceptionInfo causedBy;
    public final int overflowCount;

    public ExceptionReport(String type, String reason, List<?> frames, ExceptionInfo causedBy, int overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }
}
