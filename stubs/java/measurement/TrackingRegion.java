/**
 * Stand-in for the ad-measurement SDK's type of a tracked view's region (the purpose that
 * ui.tracking.ViewInfo records beside the view): its only caller stores it and calls no members.
 */
package measurement;

public final class TrackingRegion {
}
