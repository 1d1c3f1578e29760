/*
 * Three states, one for each level of nesting: no break, a break, and an ad within it.
 */
package imaevents;

/**
 * Where the IMA ad tracking stands: outside a break, inside a break between ads, or inside an ad
 * (AdStateTracker moves between them and emits the break and ad events).
 */
public enum AdBreakState {
    None,
    AdBreak,
    Ad
}
