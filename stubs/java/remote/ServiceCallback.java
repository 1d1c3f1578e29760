/**
 * Stand-in for an SDK's remote service callback interface, which the app's contract package only
 * gives another name; no member of it is called in this code.
 */
package remote;

public interface ServiceCallback {
}
