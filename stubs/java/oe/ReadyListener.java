/** Stand-in for the Maps SDK's map-ready callback; the app's holder only keeps it. */
package oe;

public interface ReadyListener {
}
