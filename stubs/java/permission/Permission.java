/** Stand-in for the push SDK's permission kinds (notifications, location). */
package permission;

public enum Permission {
    DISPLAY_NOTIFICATIONS,
    LOCATION
}
