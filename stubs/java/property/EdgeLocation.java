/** Stand-in for the push SDK's gesture location: the edge of a pager that a tap landed on. */
package property;

public enum EdgeLocation {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    START,
    END,
    ANY
}
