/*
 * A pattern item with a length, clamped to at least zero, so -3 becomes 0.
 */
package maps.model;

public final class PatternSegment extends PatternItem {
    public final int type;
    public final float length;
    public PatternSegment (float length, int type){
        // Type 1 becomes kind 2 for the superclass, and every other type becomes kind 0.
        super(type != 1 ? 0 : 2, Math.max((float)length, 0.0f ));
        this.type = type;
        this.length = Math.max(length, 0.0f);

    }
    @Override
    public final String toString(){
        // Only type 0 prints as Dash; type 1 and any other value fall to the default branch and
        // print as Gap.
        switch (this.type){
            default: {
                float length = this.length;
                StringBuilder sb = new StringBuilder();
                sb.append("[Gap: length=");
                sb.append(length);
                sb.append("]");
                return sb.toString();
            }
            case 0 : {
                float length2 = this.length;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("[Dash: length=");
                sb2.append(length2);
                sb2.append("]");
                return sb2.toString();
            }
        }
    }
}
