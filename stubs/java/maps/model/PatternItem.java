/** Stand-in for the Maps SDK's PatternItem under the app's package maps.model: the served PatternItem (type 0 dash, 1 dot, 2 gap). */
package maps.model;

public class PatternItem extends com.google.android.gms.maps.model.PatternItem {
    public PatternItem(int type, Float length) {
        super(type, length);
    }
}
