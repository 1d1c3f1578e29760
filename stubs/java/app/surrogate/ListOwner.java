// Stand-in for a push SDK type under its release-build name that MultiCallbackAdapter takes (and does not keep).
package app.surrogate;

public class ListOwner {
}
