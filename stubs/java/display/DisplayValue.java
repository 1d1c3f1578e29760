/**
 * Stand-in for the push SDK's JSON value class under one of its renamed names; the app calls no
 * member of it under this name (TextHelpers only appends it to a string).
 */
package display;

public class DisplayValue {
}
