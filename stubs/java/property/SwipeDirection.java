/** Stand-in for the push SDK's gesture direction: the way a pager swipe went. */
package property;

public enum SwipeDirection {
    UP,
    DOWN
}
