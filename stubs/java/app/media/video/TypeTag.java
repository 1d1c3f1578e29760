// Stand-in for a renamed SDK value type: a tag made from a class's simple name.
package app.media.video;

public final class TypeTag {
    public final String name;

    public TypeTag(String name, int kind) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
