/** Stand-in for the push SDK's pager gesture (the sealed base of its tap, swipe and hold gestures that a pager reports). */
package ui.gesture;

public abstract class GestureEvent {
}
