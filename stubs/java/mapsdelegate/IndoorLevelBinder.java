/** Stand-in for the Maps SDK's internal binder stub of an indoor level; only its class-load marker is read. */
package mapsdelegate;

public final class IndoorLevelBinder {
    public static int stubFlag;

    private IndoorLevelBinder() {
    }
}
