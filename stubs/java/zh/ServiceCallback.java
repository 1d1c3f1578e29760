/** Stand-in for a Play services callback that the app's maps holder only keeps. */
package zh;

public interface ServiceCallback {
}
