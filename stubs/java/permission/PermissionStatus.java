/** Stand-in for the push SDK's permission status. */
package permission;

public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_DETERMINED
}
