/** Stand-in for Play services' Feature under its renamed name connection.Feature: the served class. */
package connection;

public class Feature extends com.google.android.gms.common.Feature {
    public Feature(String name, long version) {
        super(name, version);
    }
}
