/*
 * A pattern item built with kind 1 and no length, shown as [Dot].
 */
package maps.model;

public final class Dot extends PatternItem {
    public Dot() {
        super(1,null);
    }
    @Override
    public final String toString() {
        return "[Dot]";
    }
}
