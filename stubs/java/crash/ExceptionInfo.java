// Stand-in for a crash-report SDK value type under its release-build name.
package crash;

public class ExceptionInfo {
}
