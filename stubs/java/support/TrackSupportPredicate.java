/** Stand-in for the crash SDK's breadcrumb handler: what a breadcrumb source hands each breadcrumb (its text) to. */
package support;

public interface TrackSupportPredicate {
    void handleBreadcrumb(String breadcrumb);
}
